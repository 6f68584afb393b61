/*
 * Parcelable wrapper around a list of DateIntervalType values, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CameraArchiveIntervalsType(
    val archiveIntervals: List<DateIntervalType> = emptyList()
): Parcelable
