/*
 * Holds user keys as a non-null list, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserKeysType (

    val data: List<UserKeyType> = listOf()
) : Parcelable
