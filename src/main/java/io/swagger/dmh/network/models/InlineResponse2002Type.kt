/*
 * Parcelable wrapper for a list of raw devices, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2002Type(
    val devices: List<RawDeviceType> = emptyList()) : Parcelable
