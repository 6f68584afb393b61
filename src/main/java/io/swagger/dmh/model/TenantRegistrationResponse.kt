/*
 * Wraps a single User object read from the JSON key data.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TenantRegistrationResponse(
    @SerializedName("data") val data: User
) : Serializable
