/*
 * Describes a named set with an id, name and description; id defaults to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserSetType (

  val description: String? = null,
  val id: Int = 0,
  val name: String? = null

) : Parcelable
