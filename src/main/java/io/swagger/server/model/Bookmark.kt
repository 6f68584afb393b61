/*
 * Carries one bookmark's JSON fields through Gson. Because every constructor parameter has a
 * default, Kotlin also emits a no-argument constructor, and the data class compares and hashes on
 * all eight properties.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bookmark(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("begin")
    var begin: Double? = null,
    @SerializedName("end")
    var end: Double? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("camera_uid")
    var cameraUid: String? = null,
    @SerializedName("camera_name")
    var cameraName: String? = null,
    @SerializedName("kind")
    var kind: String? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
): Serializable {}
