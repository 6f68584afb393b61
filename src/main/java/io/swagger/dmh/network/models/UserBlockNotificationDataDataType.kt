package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * THE DATA OF A USER BLOCKING NOTIFICATION
 */
@Parcelize
data class UserBlockNotificationDataDataType(
    val blockNotification: UserNotificationType? = null
) : Parcelable
