/*
 * Immutable, parcelable record of one device log entry; every field is an optional string.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceLogType (
    val createdAt: String? = null,
    val description: String? = null,
    val kind: String? = null
) : Parcelable
