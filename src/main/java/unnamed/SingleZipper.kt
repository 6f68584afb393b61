package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.functions.BiFunction
import io.reactivex.annotations.SchedulerSupport

/**
 * Utility for zipping two sources into a [kp1] of [Pair].
 */
class SingleZipper {
    companion object {
        @JvmStatic
        val instance = SingleZipper()
    }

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
    fun <T : Any, U : Any> zip(s1: SingleSource<T>, s2: SingleSource<U>): Single<Pair<T, U>> {
        // The Pair keeps the order of the arguments: s1's value is first and s2's value is second.
        return Single.zip(s1, s2, BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) })
    }
}
