/*
 * Starts location tracking only when several checks all pass. The app must hold location
 * permission and a LocationManager must be available. The GPS or the network provider must be
 * enabled, and GeoHelper must report that it is available. The connected callback is passed on to
 * handleConnected.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import ru.quadenex.videocomfort.utility.PermissionHelper

class GpsConnection private constructor(context: Context) : GeoHelper(context) {
    companion object {
        @JvmStatic
        fun startIfEnabled(context: Context) {
            if (!PermissionHelper.hasLocationPermission(context))
                return
            val lm = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return
            var gpsEnabled = false
            var networkEnabled = false
            // If a provider check throws, the exception is swallowed and that provider counts as
            // disabled.
            try {
                gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
            }
            try {
                networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
            }
            if (gpsEnabled || networkEnabled) {
                if (GeoHelper.isAvailable(context))
                    // The constructor is private, so this is the only place in the class that
                    // creates and starts an instance.
                    GpsConnection(context).start()

            }
        }
    }
    override fun onConnected(bundle: Bundle?) {
        handleConnected()
    }

}
