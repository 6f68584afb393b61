/*
 * Profile record with an email, a profile id defaulting to 0, and a flats list that starts empty.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileResponseDataProfileType (

  val email: String? = null,
  val flatsList: List<FlatType> = listOf(),
  val profileId: Int = 0

) : Parcelable
