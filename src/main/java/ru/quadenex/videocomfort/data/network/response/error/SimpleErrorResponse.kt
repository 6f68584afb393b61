/*
 * Error body fields; the interceptor shows description as the user-facing message.
 */
package ru.quadenex.videocomfort.data.network.response.error

import java.io.Serializable

data class SimpleErrorResponse(
        val code: String,
        val description: String,
        val title: String
) : Serializable
