/*
 * Parcelable wrapper for a list of device keys, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2003Type(
    val keys: List<DeviceKeyType> = emptyList()) : Parcelable
