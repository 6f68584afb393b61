/*
 * Outer wrapper whose optional data holds the key-carrying UserKeyResponseDataType.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserKeyResponseType (

    val data: UserKeyResponseDataType? = null
) : Parcelable
