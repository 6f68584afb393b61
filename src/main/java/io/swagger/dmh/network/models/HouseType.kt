/*
 * Parcelable house record with city, building number, device count and its flats, filled from
 * House by toHouseType.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * No property has a default, so every argument must be passed, including explicit nulls.
 */
@Parcelize
data class HouseType(
    val addressCode: String?,
    val building: String?,
    val buildingPart: String?,
    val buildingNumber: String?,
    val createdAt: String?,
    val city: String?,
    val id: Int,
    val mrfId: Int,
    val rfId: Int,
    val street: String?,
    val devicesCount: Int,
    val flatList: List<FlatType>
): Parcelable
