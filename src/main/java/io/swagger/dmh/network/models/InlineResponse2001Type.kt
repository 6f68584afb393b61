/*
 * Holds the user houses, user subgroups and users of one response as parcelable lists.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each list is empty when it is not given.
 */
@Parcelize
data class InlineResponse2001Type(
    val userHouses: List<HouseType> = emptyList(),
    val userSubgroups: List<UserSetType> = emptyList(),
    val users: List<UserType> = emptyList()) : Parcelable
