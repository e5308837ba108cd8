package a.u;

import android.os.Parcelable;

/**
 * Reads and writes values that are tagged with field ids, so that a missing field falls back to a
 * default value.
 */
public abstract class a_2 {

    /**
     * Write an integer value with a given field id.
     */
    public void b(int val, int fieldId) {
        // The header has to come first: b(fieldId) also closes the previous field's size, so the
        // value lands after a fresh size and id pair.
        b(fieldId);
        ((b_2) this).b_4.writeInt(val);
    }

    /**
     * Read a parcelable with a given field id. If the field id is not found, return the default provided.
     * @param defaultValue the value to return if no field with the given id was found.
     * @param fieldId the field id for the value that we're trying to read.
     */
    public <T extends Parcelable> T a(T defaultValue, int fieldId) {
        // A true result leaves the parcel positioned at the value, so the read has to follow
        // directly. These reads assume this object is a b_2.
        if (!a(fieldId)) {
            return defaultValue;
        }
        return ((b_2) this).b_4.readParcelable(b_2.class.getClassLoader());
    }

    /**
     * Read an integer with the given field id. If the field id is not found, return the default provided.
     * @param defaultValue the value to return if no field with the given id was found.
     * @param fieldId the field id for the value that we're trying to read.
     */
    public int a(int defaultValue, int fieldId) {
        if (!a(fieldId)) {
            return defaultValue;
        }
        return ((b_2) this).b_4.readInt();
    }

    /**
     * Given the field id, write the field header for that value. The size in the header is filled
     * in once the field is finished.
     */
    public abstract void b(int fieldId);

    /**
     * Return a new instance for the current position, to read nested values from.
     */
    public abstract a_2 b();

    /**
     * Read a string from the current position.
     */
    public abstract String c();

    /**
     * Given a field id, seek to the corresponding value. Return true if this was
     * successful in finding the field id and false if not.
     */
    public abstract boolean a(int fieldId);

    public void d() {
    }

    /**
     * Finish the field that is currently being written.
     */
    public abstract void a();

    /**
     * Looks up the generated Parcelizer class that belongs to the given class.
     */
    public static Class a(Class<? extends c_2> clz)
            throws ClassNotFoundException {
        // For a class Foo in package p.q this yields "p.q.FooParcelizer".
        String parcelizerClassName = String.format("%s.%sParcelizer",
                clz.getPackage().getName(), clz.getSimpleName());
        // Passing false loads the class without running its static initializer, using the loader
        // of clz.
        return Class.forName(parcelizerClassName, false,
                clz.getClassLoader());
    }
}
