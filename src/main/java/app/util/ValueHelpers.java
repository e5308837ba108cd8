package app.util;

/**
 * Checks on the values the screens read, and the overs text of a ball count.
 */
public class ValueHelpers {

    /**
     * Fails with the message when the value is null or empty.
     */
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails with the message when the state does not hold.
     */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Turns a count of balls into overs, six balls an over: "45" gives "7.3".
     */
    public static String ballsToOvers(String balls) {
        int count = Integer.parseInt(balls);
        return count / 6 + "." + count % 6;
    }
}
