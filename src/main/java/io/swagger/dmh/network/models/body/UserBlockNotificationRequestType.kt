/*
 * Parcelable request body with nullable buildNumber and os strings, both defaulting to null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBlockNotificationRequestType (

    var buildNumber: String? = null,
    var os: String? = null
) : Parcelable
