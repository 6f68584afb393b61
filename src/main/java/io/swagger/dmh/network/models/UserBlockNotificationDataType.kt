package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * USER BLOCK NOTIFICATION WRAPPER
 */
@Parcelize
data class UserBlockNotificationDataType(
    val data: UserBlockNotificationDataDataType? = null
) : Parcelable
