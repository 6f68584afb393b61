/*
 * Parcelable holder pairing a nullable push token with nullable client info.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PushTokenType(

    var clientInfo: ClientInfoType? = null,

    var token: String? = null

) : Parcelable
