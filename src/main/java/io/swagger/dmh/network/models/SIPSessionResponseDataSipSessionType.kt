/*
 * Nests an optional SIPCredentialType, so readers must null-check before reaching credentials.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPSessionResponseDataSipSessionType (

    val sipCredential:  SIPCredentialType? = null

    ) : Parcelable
