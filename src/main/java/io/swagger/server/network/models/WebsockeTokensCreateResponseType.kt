/*
 * Serializable wrapper for a single token, which may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class WebsockeTokensCreateResponseType(val token: String? = null) : Serializable
