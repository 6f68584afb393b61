package unnamed

/**
 * A cache that can tell roughly how much it holds (CacheRegistry sums it against its limit).
 */
interface ApproximatedAmountProvider {
    fun getApproximatedAmount(): Long
}
