/*
 * Carries a nullable auth token string, parcelable for passing between Android components.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginResponseAuthType (

    val token: kotlin.String? = null

) : Parcelable
