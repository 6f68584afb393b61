/*
 * Wraps an optional SIP session payload in a parcelable response envelope.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionResponseType(
    val data: SIPSessionResponseDataType? = null
) : Parcelable {
}
