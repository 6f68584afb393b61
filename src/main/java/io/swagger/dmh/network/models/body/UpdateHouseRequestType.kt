/*
 * Parcelable request body describing a house update: the address text fields default to null,
 * companies defaults to an empty list, and mrfId and rfId default to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateHouseRequestType(
    /** Код адреса */
    val addressCode: String? = null,
    /** Номер здания */
    val buildingNumber: String? = null,
    /** Часть здания */
    val buildingPart: String? = null,
    /** Город/Поселок */
    val city: String? = null,
    val companies: List<Int> = listOf(),
    val mrfId: Int = 0,
    val rfId: Int = 0,
    /** Улица */
    val street: String? = null
) : Parcelable {

}
