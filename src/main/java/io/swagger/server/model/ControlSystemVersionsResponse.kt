/*
 * Carries a status string and a list of control-system versions, both nullable, as one
 * serializable response.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ControlSystemVersionsResponse (
    @SerializedName("status") val status: String? = null,
    @SerializedName("control_system_versions") val controlSystemVersions: List<ControlSystemVersion>? = null
) : Serializable
