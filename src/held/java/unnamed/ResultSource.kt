package unnamed

/**
 * Offers AppUpdate values as two stream types plus a nullable current value.
 */
interface ResultSource {
    fun observeAll(): z21<AppUpdate>

    fun flowAll(): kp1<AppUpdate>

    val current: AppUpdate?
}
