/*
 * Parcelable model pairing an integer row with an optional text value.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorDataType(

  val row: Int = 0,
  val value: String? = null
) : Parcelable
