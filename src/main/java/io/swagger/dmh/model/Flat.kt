/*
 * Gson model of one flat; each JSON key maps through @SerializedName, and every parameter defaults
 * to null, so Kotlin emits a no-arg constructor and missing keys stay null; createdAt is typed as
 * a Joda DateTime.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.DateTime

data class Flat(
    @SerializedName("created_at") val createdAt: DateTime? = null,
    @SerializedName("entrance") val entrance: Int? = null,
    @SerializedName("house_id") val houseId: Int? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("floor") val floor: Int? = null
) : Serializable
