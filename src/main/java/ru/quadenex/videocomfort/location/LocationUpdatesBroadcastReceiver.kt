/*
 * Handles location-update broadcasts and passes the last location of each result to
 * LocationHandler.
 */
package ru.quadenex.videocomfort.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import unnamed.LocationHandler

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents and other actions are ignored. A result without a last location also does
        // nothing.
        if (ACTION_PROCESS_UPDATES == intent?.action)
            LocationResult.extractResult(intent)?.lastLocation?.let {
                LocationHandler.update(it)
            }
    }

    companion object {
        private const val ACTION_PROCESS_UPDATES =
            "com.google.android.gms.location.action.PROCESS_UPDATES"
    }
}
