/*
 * Parcelable request body holding an optional user-given device key name.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchDeviceKeyDescriptionType (
    var nameByUser: String? = null
): Parcelable {
}
