/*
 * Holds one device record read from JSON, with each property bound to the snake_case key named in
 * its SerializedName annotation.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * field null.
 */
data class RawDevice(
    @SerializedName("camera_uid") var cameraUid: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("entrance") var entrance: Int? = null,
    @SerializedName("model_id") var modelId: Int? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("model_name") var modelName: String? = null,
    @SerializedName("serial_number") var serialNumber: String? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("vendor_id") var vendorId: Int? = null,
    @SerializedName("vendor_name") var vendorName: String? = null,
    @SerializedName("is_online") var isOnline: Boolean? = null
) : Serializable
