/*
 * Parcelable wrapper holding a list of OpenDoorStatusType entries, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2004Type(

    val `data`: List<OpenDoorStatusType> = emptyList()

) : Parcelable
