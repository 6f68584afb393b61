/*
 * Carries optional SIP domain, login and password strings, each null when absent.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPCredentialType (

    val domain: String? = null,

    val login: String? = null,

    val password: String? = null

) : Parcelable
