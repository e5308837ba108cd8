package b.c.b.a.g.a;

/**
 * Stand-in for a Play services type that CommonHelpers keeps as a map's value.
 */
public class xg1 {
}
