/*
 * Parcelable request body pairing a device favorite flag with an optional name.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchDeviceRequestType (
    var isIsFavorite: Boolean = false,
    var nameByUser: String? = null
) : Parcelable {
}
