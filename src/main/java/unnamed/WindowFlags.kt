/*
 * Adds PendingIntent.FLAG_IMMUTABLE to the given flags on API 23 and above. On older versions the
 * flags are returned unchanged.
 */
package unnamed

import android.app.PendingIntent
import android.os.Build

object WindowFlags {
    @JvmStatic
    fun addTranslucentNavigationFlag(flags: Int): Int {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                flags or PendingIntent.FLAG_IMMUTABLE
            }
            else -> flags
        }
    }
}
