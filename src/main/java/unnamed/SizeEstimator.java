/*
 * Typed interface whose sizeOf returns a long size for any given object.
 */
package unnamed;

public interface SizeEstimator extends Typed {
    long sizeOf(Object p1);
}
