package unnamed

/**
 * Conversions between times in seconds (Double, as the server sends them) and whole milliseconds
 * (Long, as preferences store them).
 */
object DateTimeUtils {

    @JvmStatic
    fun toLongOrNull(seconds: Double?): Long? = seconds?.let { Math.round(it * 1000) }

    @JvmStatic
    fun toDoubleOrNull(millis: Long?): Double? = millis?.let { it / 1000.0 }

    /** An event's bound (seconds, as the server sends it) in milliseconds; null reads as 0. */
    @JvmStatic
    fun convertEventTime(seconds: Double?): Long = Math.round((seconds ?: 0.0) * 1000)

    /** An archive fragment's bound (seconds, as the server sends it) in milliseconds. */
    @JvmStatic
    fun convertFragmentTime(seconds: Double): Long = Math.round(seconds * 1000)
}
