/*
 * Describes a single notification; its text fields default to null and id defaults to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationType (

  val body: String? = null,
  val id: Int = 0,
  val title: String? = null,
  val type: String? = null

) : Parcelable
