/*
 * Nests the optional device-bound SIP session inside a parcelable response data object.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionWithDeviceResponseDataType(
    val sipSession: SIPSessionWithDeviceResponseDataSipSessionType? = null
) : Parcelable {
}
