/*
 * Parcelable error holding an optional message and per-row details, whose list defaults to empty.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorType(

  val data: List<ErrorDataType> = emptyList(),
  val message: String? = null
) : Parcelable
