package b.c.b.a.e;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for a Play services interface that is read from a binder.
 */
public interface a_2 extends IInterface {
    class a_3 {
        /** The binder's own local interface where it has one, else the binder wrapped. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("b.c.b.a.e.a_2");
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
