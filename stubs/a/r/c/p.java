package a.r.c;

/**
 * Stand-in for a support library type whose text CommonHelpers appends.
 */
public interface p {
    String i();
}
