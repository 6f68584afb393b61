/*
 * Bundles ResultDataType entries with an optional message and an int row defaulting to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResultType (

    val data:  List<ResultDataType> = listOf(),

    val message:  String? = null,

    val row:  Int = 0

    ) : Parcelable
