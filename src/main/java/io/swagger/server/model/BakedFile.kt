/*
 * Holds one baked-file record as Gson reads it from JSON, each property bound to its snake_case
 * key by @SerializedName. Every property is nullable and starts as null, so any key missing from
 * the payload stays null. Implementing Serializable lets the object pass through Java
 * serialization.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BakedFile : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("size")
    var size: Int? = null

    @SerializedName("since")
    var since: Double? = null

    @SerializedName("till")
    var till: Double? = null

    @SerializedName("data_center_baker")
    var dataCenterBaker: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("filename")
    var filename: String? = null

    @SerializedName("created_at")
    var createdAt: Double? = null

    @SerializedName("updated_at")
    var updatedAt: Double? = null

    @SerializedName("camera_uid")
    var cameraUid: String? = null

    @SerializedName("camera_name")
    var cameraName: String? = null

    /**
     * Typed Any?, so Gson fills it with whatever shape the JSON value has (map, list, string or
     * number) instead of a fixed class.
     */
    @SerializedName("screenshots")
    var screenshots: Any? = null

    @SerializedName("digest_ratio")
    var digestRatio: Double? = null

    @SerializedName("digest")
    var isDigest: Boolean? = null

    @SerializedName("events_only")
    var isEventsOnly: Boolean? = null

    @SerializedName("length")
    var length: Double? = null

    @SerializedName("download_filename")
    var downloadFilename: String? = null

    @SerializedName("cdn_token")
    var cdnToken: String? = null

    @SerializedName("utc_offset")
    var utcOffset: Int? = null
}
