/*
 * Formats a ball count as overs; a count that is not an integer makes parseInt throw
 * NumberFormatException.
 */
package app.util;

/**
 * The overs text of a ball count, as the screens show it.
 */
public class ValueHelpers {

    /**
     * Turns a count of balls into overs, six balls an over: "45" gives "7.3".
     */
    public static String ballsToOvers(String balls) {
        int count = Integer.parseInt(balls);
        return count / 6 + "." + count % 6;
    }
}
