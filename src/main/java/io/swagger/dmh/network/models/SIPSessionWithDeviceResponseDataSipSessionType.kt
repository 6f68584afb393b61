/*
 * Holds one SIP session's device, credential, timestamp and remaining seconds; absent fields
 * default to null, and timeLeftSec defaults to zero.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class SIPSessionWithDeviceResponseDataSipSessionType(
    val device: UserDeviceType? = null,
    val sipCredential: SIPCredentialType? = null,
    val timeLeftSec: Long = 0L,
    val timestamp: DateTime? = null
) : Parcelable {
}
