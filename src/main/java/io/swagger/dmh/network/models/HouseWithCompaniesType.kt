/*
 * Parcelable house record paired with the companies linked to that house.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * With no arguments, ids are zero, strings are null and companies is an empty list.
 */
@Parcelize
data class HouseWithCompaniesType (
    val addressCode: String? = null,
    val building: String? = null,
    val buildingPart: String? = null,
    val createdAt: String? = null,
    val id: Int = 0,
    val mrfId: Int = 0,
    val rfId: Int = 0,
    val street: String? = null,
    val companies: List<CompanyNameType> = listOf()
): Parcelable
