/*
 * Parcelable holding a list of device groups, empty by default rather than null.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UserDevicesDataType (
    val data : List<UserDevicesType> = emptyList()
): Parcelable
