/*
 * Wraps an optional profile record, null by default, as a Parcelable value.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileResponseDataType (

  val profile: UserProfileResponseDataProfileType? = null

) : Parcelable
