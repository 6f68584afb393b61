/*
 * Describes a user key: code, description, start time and per-device statuses.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * devices is non-null and defaults to empty.
 */
@Parcelize
data class UserKeyType (

    val code: String? = null,
    val description: String? = null,
    val devices: List<UserKeyDevicesType> = listOf(),
    val id: Long = 0L,
    val startDate: DateTime? = null
) : Parcelable
