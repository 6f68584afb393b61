/*
 * Parcelable pairing of a device and user with a name; both ids default to zero.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceNameType (
    val deviceId: Long = 0L,
    val name: String? = null,
    val userId: Long = 0L
) : Parcelable
