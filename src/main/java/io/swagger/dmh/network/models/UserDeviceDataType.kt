/*
 * Outer parcelable envelope whose optional data field holds the device wrapper.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UserDeviceDataType (
    val data : UserDeviceDataDataType? = null
): Parcelable
