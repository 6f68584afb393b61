/*
 * Wraps the object-tracker settings under the JSON key "settings" for Gson, and the field stays
 * null when that key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CamerasObjectTrackerSettingsResponse (
    @SerializedName("settings") val settings: CamerasObjectTrackerSettingsInternalResponse?
) : Serializable
