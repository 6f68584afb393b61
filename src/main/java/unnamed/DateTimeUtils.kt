package unnamed

import org.joda.time.DateTime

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

    /** Server seconds to a DateTime in the default zone. */
    @JvmStatic
    fun toDateTime(seconds: Double): DateTime = DateTime(Math.round(seconds * 1000))

    /** A DateTime to server seconds (with the milliseconds as fraction). */
    @JvmStatic
    fun toSeconds(dateTime: DateTime): Double = dateTime.millis / 1000.0

    /** Server seconds to milliseconds. */
    @JvmStatic
    fun toMillis(seconds: Double): Long = Math.round(seconds * 1000)
}
