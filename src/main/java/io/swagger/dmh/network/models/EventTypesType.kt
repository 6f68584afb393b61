/*
 * Parcelable wrapper around a single nullable string identifier.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventTypesType(

  val id: String? = null
) : Parcelable
