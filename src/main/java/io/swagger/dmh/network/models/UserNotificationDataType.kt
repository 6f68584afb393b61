/*
 * Wraps at most one notification, null by default, in a Parcelable holder.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationDataType (

  val data: UserNotificationType? = null

) : Parcelable
