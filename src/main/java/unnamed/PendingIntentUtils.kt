package unnamed

import android.app.PendingIntent
import android.os.Build

/**
 * Flags for the app's PendingIntents (MessagingService's notification content intent): the given
 * ones, made immutable where the platform knows FLAG_IMMUTABLE (API 23; required from API 31).
 */
object PendingIntentUtils {

    @JvmStatic
    fun getFlags(flags: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
}
