/*
 * Outermost parcelable envelope for a SIP session response that includes its device.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionWithDeviceResponseType(
    val data: SIPSessionWithDeviceResponseDataType? = null
) : Parcelable {
}
