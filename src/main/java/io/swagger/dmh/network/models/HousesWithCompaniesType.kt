package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*
Обертка типа для HouseWithCompanies с поддержкой Parcelize.
 */
@Parcelize
data class HousesWithCompaniesType(
    val page: Int = 0,
    val perPage: Int = 0,
    val total: Int = 0,
    val houses: List<HouseWithCompaniesType> = listOf()) : Parcelable
