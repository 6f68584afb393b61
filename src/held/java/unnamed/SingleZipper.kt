package unnamed

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

/**
 * Utility for zipping two sources into a [kp1] of [Pair].
 */
object SingleZipper {
    /**
     * Zips `s1` and `s2` into a [kp1] that emits a [Pair] of their values.
     *
     * @param s1  first source.
     * @param s2  second source.
     * @param T   Type of the first value.
     * @param U   Type of the second value.
     * @return New [kp1] that emits the pair of both values.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T, U> zip(s1: cq1<T>, s2: cq1<U>): kp1<Pair<T, U>> {
        // The Pair keeps the order of the arguments: s1's value is first and s2's value is second.
        return kp1.L(s1, s2, ThrowingBiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) })
    }
}
