/*
 * Parcelable wrapper holding a house's FlatSIPType entries in data, which is empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HouseSIPsType (
    val data: List<FlatSIPType> = listOf()
): Parcelable
