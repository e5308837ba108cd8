package a.u;

/**
 * The classes that these parcels read and write.
 */
public interface c_2 {
}
