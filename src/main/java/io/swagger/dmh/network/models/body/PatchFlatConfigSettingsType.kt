/*
 * Parcelable request body wrapping one settings object, which stays null unless the caller sets
 * it.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import io.swagger.dmh.network.models.PatchFlatConfigSettingsSettingsType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchFlatConfigSettingsType (
    var settings: PatchFlatConfigSettingsSettingsType? = null
): Parcelable {
}
