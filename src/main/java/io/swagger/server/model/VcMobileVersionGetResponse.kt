/*
 * Serializable Gson model reporting a status, the minimal and latest version strings and a
 * deadline, all kept as raw nullable strings without parsing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VcMobileVersionGetResponse (
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("minimal_version")
    val minimalVersion: String? = null,

    @SerializedName("latest_version")
    val latestVersion: String? = null,

    @SerializedName("deadline")
    val deadline: String? = null
) : Serializable
