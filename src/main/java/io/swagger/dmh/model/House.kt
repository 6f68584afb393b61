/*
 * Gson model of a house with its address parts, device count and flats, each field mapped by its
 * @SerializedName key.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys absent from the
 * JSON keep null, or 0 for devicesCount; createdAt stays a plain string here, unlike in Flat.
 */
data class House(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("rf_id") val rfId: Int? = null,
    @SerializedName("mrf_id") val mrfId: Int? = null,
    @SerializedName("address_code") val addressCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("building_number") val buildingNumber: String? = null,
    @SerializedName("building") val building: String? = null,
    @SerializedName("building_part") val buildingPart: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("devices_count") val devicesCount: Int = 0,
    @SerializedName("flats") val flatList: List<Flat>? = null
) : Serializable
