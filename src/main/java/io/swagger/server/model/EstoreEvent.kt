/*
 * Models an event record that Gson binds to JSON. It holds a long id, camera and device
 * identifiers, integer kind and source codes, and untyped properties.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, this class does not implement Serializable. Its begin and end fields
 * are var, so they can be changed after construction.
 */
data class EstoreEvent (
        @SerializedName("id") val id: Long? = null,
        @SerializedName("camera_uid") val cameraUid: String? = null,
        @SerializedName("device_uuid") val deviceUuid: String? = null,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("kind") val kind: Int? = null,
        @SerializedName("source") val source: Int? = null,
        @SerializedName("properties") val properties: Any? = null,
        @SerializedName("begin") var begin: Double? = null,
        @SerializedName("end") var end: Double? = null
)
