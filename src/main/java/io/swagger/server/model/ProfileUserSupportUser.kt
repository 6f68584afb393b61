/*
 * Serializable Gson model carrying only a nullable email field.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileUserSupportUser (

    @SerializedName("email")
    val email: String?
): Serializable
