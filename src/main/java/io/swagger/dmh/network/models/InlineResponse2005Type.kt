/*
 * Parcelable bundle of three lists (user houses, user subgroups and users), each empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2005Type(

    val `userHouses`: List<HouseType> = emptyList(),

    val `userSubgroups`: List<UserSetType> = emptyList(),

    val `users`: List<UserType> = emptyList()

) : Parcelable
