package a.u;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Each field is laid out as size, field id, value. Size counts from the size int to the field's
 * end, so one int field takes 4 + 4 + 4 = 12.
 */
public class b_2 extends a_2 {

    // mapping of field id to field offset
    public final SparseIntArray a = new SparseIntArray();
    public final int c;
    public final int d;
    public final Parcel b_4;

    public int f = -1;
    public int g = 0;
    public final String e;

    public b_2(Parcel p, int start, int end, String indent) {
        b_4 = p;
        this.c = start;
        this.d = end;
        this.g = this.c;
        this.e = indent;
    }

    @Override
    public boolean a(int fieldId) {
        int currentFieldOffset = -1;
        // Scans forward from g only and moves g past every field it inspects, the matching one
        // included, so fields must be read in written order.
        while (g < d) {
            b_4.setDataPosition(g);
            final int size = b_4.readInt();
            final int header = b_4.readInt();
            g += size;
            if (header == fieldId) {
                currentFieldOffset = b_4.dataPosition();
                break;
            }
        }
        if (currentFieldOffset == -1) {
            return false;
        }
        b_4.setDataPosition(currentFieldOffset);
        return true;
    }

    @Override
    public void b(int fieldId) {
        // First, write out the size of the last field we were looking at
        a();
        // f is set after a() so that a() closes the previous field, not this one.
        f = fieldId;

        // Now, record the position of this field's header for the next size update
        a.put(fieldId, b_4.dataPosition());

        // write placeholder for size and field id
        b_4.writeInt(0);
        b_4.writeInt(fieldId);
    }

    @Override
    public void a() {
        // A negative f means no field has been opened yet.
        if (f >= 0) {
            int position = a.get(f);

            int savedPos = b_4.dataPosition();
            b_4.setDataPosition(position);
            int size = savedPos - position;
            b_4.writeInt(size);
            b_4.setDataPosition(savedPos);
        }
    }

    @Override
    public a_2 b() {
        // g is past the current field, so it bounds the nested reader. While g == c no field has
        // been found yet, and the outer end d is used.
        return new b_2(b_4, b_4.dataPosition(), g == c ? d : g,
                e + "  ");
    }

    @Override
    public String c() {
        return b_4.readString();
    }
}
