/*
 * Holds a non-null list of bucket boundaries and bases toString, equals and hashCode on that list
 * alone.
 */
package unnamed;

import java.util.List;

final class BucketBoundariesValue extends BucketBoundaries {

    private final List<Double> boundaries;

    BucketBoundariesValue(List<Double> boundaries) {
        if (boundaries == null) {
            throw new NullPointerException("Null boundaries");
        }
        // The list is kept as passed, not copied, so later changes by the caller show up here.
        this.boundaries = boundaries;
    }

    @Override
    public List<Double> getBoundaries() {
        return boundaries;
    }

    @Override
    public String toString() {
        return "BucketBoundaries{"
                + "boundaries=" + boundaries
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BucketBoundaries, not only this class, compares equal when its boundary list is
        // equal.
        if (o instanceof BucketBoundaries) {
            BucketBoundaries that = (BucketBoundaries) o;
            return this.boundaries.equals(that.getBoundaries());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= boundaries.hashCode();
        return h;
    }
}
