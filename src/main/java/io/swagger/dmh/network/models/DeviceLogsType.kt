/*
 * Parcelable wrapper for log entries; data defaults to an empty list.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceLogsType (
    val data: List<DeviceLogType> = emptyList()
) : Parcelable
