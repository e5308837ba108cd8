package common.support.util;

/**
 * Stand-in for the Play services library's argument checks.
 */
public class Checks {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
