/*
 * Static helpers that build strings, check preconditions and wrap small binder and collection
 * operations. Several string builders take a leading int that is used only as the StringBuilder's
 * initial capacity, which sizes the buffer but never limits the result. No method keeps state
 * between calls.
 */
package app.util;

import a.l.a.e;
import a.r.c.p;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.util.SparseArray;

import ads.internal.logging.AdLogger;

import b.c.b.a.g.a.xg1;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class CommonHelpers {
    public static RemoteException newRemoteException(String message, Throwable e) {
        // The message and cause go only to AdLogger.logException. The returned exception carries
        // neither.
        AdLogger.logException(message, e);
        return new RemoteException();
    }

    /**
     * Reads the parcel's strong binder, wraps it as an IObjectWrapper and then recycles the
     * parcel, so the caller must not use or recycle that parcel afterwards.
     */
    public static IObjectWrapper readStrongInterface(Parcel parcel) {
        IObjectWrapper res = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return res;
    }

    /**
     * Returns the length of c plus a. String.valueOf turns a null c into "null", which adds 4
     * rather than throwing; for example, ("abc", 10) gives 13.
     */
    public static int addLength(String c, int a) {
        return  String.valueOf(c).length() + a;
    }

    public static StringBuilder startStringBuilder(String c) {
        return new StringBuilder().append(c);
    }

    public static String buildString(int b, String c, int d) {
        StringBuilder sb = new StringBuilder(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Appends in argument order, so (16, "x", 1, "y", 2) gives "x1y2".
     */
    public static String buildMixedString(int a, String b, int c, String d, int e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }

    public static String concatTwoStrings(int size, String s3, String s) {
        StringBuilder sb = new StringBuilder(size);
        sb.append(s3);
        sb.append(s);
        return sb.toString();
    }

    public static String concatFourStrings(int len, String s3, String s, String s1, String s2) {
        StringBuilder sb = new StringBuilder(len);
        sb.append(s3);
        sb.append(s);
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Appends t.i() to the caller's builder, which stays changed after the call.
     */
    public static String appendValue(p t, StringBuilder v) {
        v.append(t.i());
        return v.toString();
    }

    /**
     * String concatenation renders a null i as "null", so (null, 5) gives "null5".
     */
    public static String concatInt(String i, int num) {
        return  i + num;
    }

    public static String concatLong(String s3, long l) {
        return  s3 + l;
    }

    public static String concatThreeStrings(int len, String s3, String s, String s2) {
        StringBuilder sb = new StringBuilder(len);
        sb.append(s3);
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }

    public static String concatWithObject(String s, e t, String v) {
        return s + t + v;
    }

    public static String concat(String s, String v) {
        return  s + v;
    }

    public static String concatThree(String s, String t, String v) {
        return  s + t + v;
    }

    /**
     * Appends a and then b to the caller's builder and returns its whole contents, including
     * anything it held before.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return  sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser xml, StringBuilder v, String s3) {
        v.append(xml.getPositionDescription());
        v.append(s3);
        return v.toString();
    }

    /**
     * Unlike the other builders, it returns the StringBuilder itself so that the caller can keep
     * appending.
     */
    public static StringBuilder buildStringBuilder(int size, String s3, String s4, String s1, String s) {
        StringBuilder builder = new StringBuilder(size);
        builder.append(s3);
        builder.append(s4);
        builder.append(s1);
        builder.append(s);
        return builder;
    }

    public static void checkState(int size, String message, int value, boolean state) {
        // The message is built even when state holds.
        String msg = new StringBuilder(size).append(message).append(value).toString();
        // Preconditions.checkState throws IllegalStateException carrying msg when state is false.
        Preconditions.checkState(state, msg);
    }

    public static void putPair(String c, String s, SparseArray spc, int i) {
        // A second put at the same index replaces the earlier pair.
        spc.put(i, new Pair<>(c, s));
    }

    public static void putCheckedEntry(String key, String keyMessage, xg1 value, String valueMessage,
                                       LinkedHashMap map, String mapKey, xg1 mapValue) {

        // The two checks use key and value, while the map receives mapKey and mapValue. Putting an
        // existing key again keeps its first position in the LinkedHashMap.
        Preconditions.checkNotNull(key, keyMessage);
        Preconditions.checkNotNull(value, valueMessage);
        map.put(mapKey, mapValue);
    }

}
