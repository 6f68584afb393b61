/*
 * Parcelable house record that also carries its devices and tenants, so the whole record can
 * travel between Android components in one parcel.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so it can be built with no arguments: ids zero, strings null,
 * lists empty.
 */
@Parcelize
data class HouseExtendedType (
    val addressCode: String? = null,
    val building: String? = null,
    val buildingPart: String? = null,
    val createdAt: String? = null,
    val id: Int = 0,
    val mrfId: Int = 0,
    val rfId: Int = 0,
    val street: String? = null,
    val devices: List<DeviceType> = listOf(),
    val tenants: List<UserType> = listOf()
): Parcelable
