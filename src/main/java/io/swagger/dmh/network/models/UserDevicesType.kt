/*
 * Parcelable group of user devices; devicesList defaults to empty, never null.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UserDevicesType (
    val devicesList : List<UserDeviceType> = emptyList()
): Parcelable
