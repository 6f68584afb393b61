/*
 * Parcelable record of one user device: text fields default to null, flags to false, entrance to
 * zero, and key codes to an empty list.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Every property has a default, so a no-argument instance is valid.
 */
@Parcelize
data class UserDeviceType (
    val description : String? = null,
    val deviceType : String? = null,
    val entrance : Int = 0,
    val isHaveVideo : Boolean = false,
    val id : String? = null,
    val interCodes : List<DeviceKeyType> = emptyList(),
    val isIsActive : Boolean = false,
    val isIsFavorite : Boolean = false,
    val model : String? = null,
    val nameByCompany : String? = null,
    val nameByUser : String? = null,
    val serialNumber : String? = null,
    val version : String? = null,
    val videoData: VideoDataType? = null
): Parcelable
