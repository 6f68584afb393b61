/*
 * Outermost profile response holder; its data field defaults to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileResponseType (

  val `data`: UserProfileResponseDataType? = null

) : Parcelable
