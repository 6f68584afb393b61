/*
 * Parcelable list of EventType records, empty rather than null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventsType(

  val events: List<EventType> = emptyList()
) : Parcelable
