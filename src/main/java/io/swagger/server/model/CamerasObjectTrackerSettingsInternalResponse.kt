/*
 * Models an object-tracker settings response read by Gson, with pan and tilt limits given as
 * nested min/max pairs.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CamerasObjectTrackerSettingsInternalResponse(
    @SerializedName("mode")
    val mode: String?,

    @SerializedName("pan")
    val pan: Pan?,

    @SerializedName("tilt")
    val tilt: Tilt?,

    @SerializedName("reset_delay")
    val resetDelay: Int?
): Serializable {
    /**
     * Pan and Tilt implement Serializable too, because Java serialization of the outer object
     * fails on any field value that is not serializable.
     */
    data class Pan(
        @SerializedName("min")
        val min: Double?,

        @SerializedName("max")
        val max: Double?
    ): Serializable

    data class Tilt(
        @SerializedName("min")
        val min: Double?,

        @SerializedName("max")
        val max: Double?
    ): Serializable
}
