/*
 * Pins down the string, check, map, exception and parcel helpers of CommonHelpers by their
 * outputs, including how each treats null and failing input.
 */
package app.util;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.util.SparseArray;

import b.c.b.a.g.a.xg1;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {
    @Test
    public void buildersJoinTheirParts() {
        assertEquals("Overs 7.3", CommonHelpers.startStringBuilder("Overs ").append("7.3").toString());
        // The leading int does not show in the result: 4 with "Over " and 12 gives "Over 12".
        assertEquals("Over 12", CommonHelpers.buildString(4, "Over ", 12));
        assertEquals("a1b2", CommonHelpers.buildMixedString(1, "a", 1, "b", 2));
        assertEquals("abcd", CommonHelpers.concatFourStrings(1, "a", "b", "c", "d"));
        assertEquals("abc", CommonHelpers.concatThreeStrings(1, "a", "b", "c"));
        // A null object is written as "null" between the two strings.
        assertEquals("a-null-b", CommonHelpers.concatWithObject("a-", null, "-b"));
        assertEquals("abcd", CommonHelpers.buildStringBuilder(1, "a", "b", "c", "d").toString());
        StringBuilder builder = new StringBuilder("x");
        // appendTwo changes the given builder, so the next call starts from "xab" and appendValue
        // adds the supplier's "i".
        assertEquals("xab", CommonHelpers.appendTwo(builder, "a", "b"));
        assertEquals("xabi", CommonHelpers.appendValue(() -> "i", builder));
        // A null text still adds to the count: null with 2 gives 6.
        assertEquals(6, CommonHelpers.addLength(null, 2));
    }

    @Test
    public void checkStateFailsWithItsMessage() {
        CommonHelpers.checkState(8, "count ", 3, true);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> CommonHelpers.checkState(8, "count ", 3, false));
        // The failure message is the prefix followed by the value: "count " and 3 give "count 3".
        assertEquals("count 3", e.getMessage());
    }

    @Test
    public void putCheckedEntryChecksBeforePutting() {
        LinkedHashMap<String, xg1> map = new LinkedHashMap<>();
        xg1 value = new xg1();
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> CommonHelpers.putCheckedEntry(null, "key missing", value, "value missing", map, "k", value));
        assertEquals("key missing", e.getMessage());
        // The null check on the key comes before the put, so a failed call leaves the map empty.
        assertTrue(map.isEmpty());
        CommonHelpers.putCheckedEntry("x", "key missing", value, "value missing", map, "k", value);
        assertSame(value, map.get("k"));
    }

    @Test
    public void remoteExceptionIsLogged() {
        Exception cause = new Exception("cause");
        RemoteException e = CommonHelpers.newRemoteException("call failed", cause);
        // The returned exception carries no message; the cause goes to the log under the "Ads" tag
        // instead.
        assertNull(e.getMessage());
        assertSame(cause, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }

    @Test
    public void strongInterfaceAndPairAreRead() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // The interface read from the parcel wraps the same Binder object that was written.
        assertSame(binder, CommonHelpers.readStrongInterface(parcel).asBinder());

        SparseArray<Pair<String, String>> pairs = new SparseArray<>();
        CommonHelpers.putPair("a", "b", pairs, 3);
        assertEquals(Pair.create("a", "b"), pairs.get(3));
    }
}
