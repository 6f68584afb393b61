/*
 * Wraps one optional user key, null unless supplied.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserKeyResponseDataType (

    val key: UserKeyType? = null
) : Parcelable
