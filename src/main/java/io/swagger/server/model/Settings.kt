/*
 * Serializable settings tree in which baker, screenshoter, streaming and ws each hold a nested
 * settings object, alongside a list of host strings; every field is nullable without a default.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Settings (

    @SerializedName("baker")
    val baker: SettingsBaker?,

    @SerializedName("screenshoter")
    val screenshoter: SettingsScreenshoter?,

    @SerializedName("streaming")
    val streaming: SettingsStreaming?,

    @SerializedName("ws")
    val ws: SettingsWs?,

    @SerializedName("hosts")
    val hosts: kotlin.collections.List<kotlin.String>?

): Serializable
