package io.swagger.server.network.models

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Only mode is required; the pan and tilt limits and resetDelay may be null.
 */
@Parcelize
data class CamerasObjectTrackerSettingsType(
    val mode: String,
    val minPan: Double? = null,
    val maxPan: Double? = null,
    val minTilt: Double? = null,
    val maxTilt: Double? = null,
    val resetDelay: Int? = null
) : Parcelable {
    // Derived from mode, so it is not written to the parcel
    @IgnoredOnParcel
    val isAutotrackingOn = mode == ENABLED

    companion object {
        /**
         * isAutotrackingOn is true only when mode equals this exact, case-sensitive string.
         */
        const val ENABLED = "ENABLED"
    }
}
