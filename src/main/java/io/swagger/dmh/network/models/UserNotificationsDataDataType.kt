/*
 * Holds a list of notifications that defaults to empty and is never null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationsDataDataType (

  val notificationsList: List<UserNotificationType> = listOf()

) : Parcelable
