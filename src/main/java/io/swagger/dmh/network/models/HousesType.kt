package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*
Обертка типа для House с поддержкой Parcelize.
 */
@Parcelize
data class HousesType(
    val page: Int = 0,
    val perPage: Int = 0,
    val total: Int = 0,
    val houses: List<HouseType> = emptyList()) : Parcelable
