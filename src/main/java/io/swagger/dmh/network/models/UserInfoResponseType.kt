/*
 * Wraps one optional user profile; data defaults to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoResponseType (

    val data: UserInfoResponseDataType? = null
) : Parcelable
