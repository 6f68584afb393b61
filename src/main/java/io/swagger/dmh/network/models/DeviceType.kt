/*
 * Holds one device's record as an immutable value; strings default to null and numbers to 0, so
 * no-argument construction works.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel read/write code from these constructor properties.
 */
@Parcelize
data class DeviceType(

    val createdAt: String? = null,

    val description: String? = null,

    val entrance: Int = 0,

    val id: Int = 0,

    val ipAddress: String? = null,

    val login: String? = null,

    val macAddress: String? = null,

    val modelId: Int = 0,

    val modelName: String? = null,

    val nameByCompany: String? = null,

    val nameByUser: String? = null,

    val serialNumber: String? = null,

    val type: Int = 0
) : Parcelable {

}
