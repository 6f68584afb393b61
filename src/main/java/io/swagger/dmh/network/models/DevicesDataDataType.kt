/*
 * Wraps the device list, which defaults to empty rather than null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DevicesDataDataType(

    val devices: List<DeviceV2Type> = emptyList()
) : Parcelable {

}
