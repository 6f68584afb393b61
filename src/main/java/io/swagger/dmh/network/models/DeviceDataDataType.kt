/*
 * Parcelable wrapper holding an optional DeviceV2Type device, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceDataDataType(
    val device: DeviceV2Type? = null
) : Parcelable
