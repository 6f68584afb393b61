/*
 * Optional wrapper around the notifications list holder, null when absent.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationsDataType (

  val `data`: UserNotificationsDataDataType? = null

) : Parcelable
