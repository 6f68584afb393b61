package unnamed

import android.content.Context

/**
 * The store of the home Wi-Fi set for a camera's zone rules (shared preferences "geo").
 */
object GeoHelper {
    private const val PREFS = "geo"

    @JvmStatic
    fun isWifiSet(context: Context, cameraUid: String): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains("wifi_$cameraUid")
}
