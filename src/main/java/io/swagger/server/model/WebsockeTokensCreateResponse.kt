/*
 * Holds the token from a websocket token reply; it is nullable but has no default, so every
 * construction must pass it.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class WebsockeTokensCreateResponse (
    @SerializedName("token")
    val token: String?
)
