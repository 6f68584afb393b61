/*
 * Night-mode capabilities: mode names kept as plain, unchecked strings, plus a sensitivity range.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageCapsNightModeStruct (
    @SerializedName("modes")
    val modes: List<String>? = null,
    @SerializedName("sensitivity")
    val sensitivity: ImageCapsRange? = null
)
