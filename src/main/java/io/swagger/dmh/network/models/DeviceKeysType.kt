/*
 * Parcelable wrapper around a list of DeviceKeyType entries under data, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceKeysType(
    val data: List<DeviceKeyType> = listOf()
) : Parcelable
