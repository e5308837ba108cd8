package a.l.a;

/**
 * Stand-in for a support library type that CommonHelpers prints in a message.
 */
public class e {
}
