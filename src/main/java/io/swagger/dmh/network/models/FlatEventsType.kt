/*
 * Parcelable wrapper holding one optional events payload, null when absent.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlatEventsType (

    val data: FlatEventsDataType? = null

) : Parcelable
