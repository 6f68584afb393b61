/*
 * Wraps one optional string; @Parcelize generates its Parcelable implementation.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResultDataType (

    val value:  String? = null

    ) : Parcelable
