/*
 * Exercises the parcel classes in two ways: fields written under ids, one of them nested, read
 * back by id with defaults for absent ids, and a class's parcelizer is found as a same-package
 * class named after it.
 */
package a.u;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    static class Sample implements c_2 {
    }

    static class Unknown implements c_2 {
    }

    @Test
    public void fieldsReadBackByIdWithDefaults() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel, 0, 0, "");
        out.b(7, 1);
        out.b(2);
        parcel.writeParcelable(new Rect(1, 2, 3, 4), 0);
        out.b(3);
        parcel.writeString("text");
        out.b(4);
        // The nested writer starts at the current data position, so its field 1 sits inside field
        // 4 and comes back through in.b().
        b_2 nested = new b_2(parcel, parcel.dataPosition(), 0, "");
        nested.b(9, 1);
        nested.a();
        out.a();

        b_2 in = new b_2(parcel, 0, parcel.dataPosition(), "");
        assertEquals(7, in.a(-1, 1));
        assertEquals(new Rect(1, 2, 3, 4), in.a((Rect) null, 2));
        assertTrue(in.a(3));
        assertEquals("text", in.c());
        assertTrue(in.a(4));
        assertEquals(9, in.b().a(-1, 1));
        // Ids 5 and 6 were never written, so these reads give back the defaults passed in.
        assertEquals(-1, in.a(-1, 5));
        assertNull(in.a((Rect) null, 6));
    }

    @Test
    public void parcelizerFoundBesideItsClass() throws Exception {
        assertSame(SampleParcelizer.class, a_2.a(Sample.class));
        assertThrows(ClassNotFoundException.class, () -> a_2.a(Unknown.class));
    }
}

class SampleParcelizer {
}
