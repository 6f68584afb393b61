/*
 * Wraps the session object; credentials are reached through sipSession, then sipCredential.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionResponseDataType (

    val sipSession:  SIPSessionResponseDataSipSessionType? = null

    ) : Parcelable
