/*
 * Sits between data and token: auth holds the token wrapper, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginResponseType (

    val auth: LoginResponseAuthType? = null

) : Parcelable
