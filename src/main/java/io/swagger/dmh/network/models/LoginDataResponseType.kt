/*
 * Holds a nullable login response in data; @Parcelize generates the Parcelable code.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginDataResponseType (

    val data: LoginResponseType? = null

) : Parcelable
