/*
 * Serializable session result; status defaults to "ok", id to zero, token to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ResponseSessionType (
    val status: String = "ok",
    val id: Int = 0,
    val token: String? = null
) : Serializable
