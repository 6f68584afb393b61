/*
 * Parcelable envelope holding an optional DeviceDataDataType payload under data, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceDataType(
    val data: DeviceDataDataType? = null
) : Parcelable
