/*
 * Outer wrapper; its nullable data field holds the device-list wrapper.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DevicesDataType(

    val data: DevicesDataDataType? = null
) : Parcelable {

}
