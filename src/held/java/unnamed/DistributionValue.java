/*
 * Immutable value holding the bucket boundaries of a distribution aggregation; its equality and
 * hash depend on those boundaries alone.
 */
package unnamed;

final class DistributionValue extends StatsAggregation.Distribution {
  private final BucketBoundaries bucketBoundaries;

  DistributionValue(BucketBoundaries bucketBoundaries) {
    if (bucketBoundaries == null) {
      throw new NullPointerException("Null bucketBoundaries");
    } else {
      this.bucketBoundaries = bucketBoundaries;
    }
  }

  @Override
  public BucketBoundaries getBucketBoundaries() {
    return this.bucketBoundaries;
  }

  /**
   * Any Distribution with equal boundaries counts as equal, not only instances of this class.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof StatsAggregation.Distribution) {
      StatsAggregation.Distribution that = (StatsAggregation.Distribution)o;
      return this.bucketBoundaries.equals(that.getBucketBoundaries());
    } else {
      return false;
    }
  }

  public int hashCode() {
    int h = 1;
    // With h starting at 1, the result is 1000003 XOR the boundaries' hash.
    h *= 1000003;
    h ^= this.bucketBoundaries.hashCode();
    return h;
  }

  public String toString() {
    return "Distribution{bucketBoundaries=" + this.bucketBoundaries + "}";
  }
}
