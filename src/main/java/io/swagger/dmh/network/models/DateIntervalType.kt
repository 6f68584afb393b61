/*
 * A Parcelable pair of optional Joda DateTime bounds; either may be null, and nothing checks that
 * startDate comes before endDate.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class DateIntervalType(
    val endDate: DateTime? = null,
    val startDate: DateTime? = null
): Parcelable
