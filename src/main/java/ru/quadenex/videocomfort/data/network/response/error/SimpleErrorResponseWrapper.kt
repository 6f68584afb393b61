/*
 * Top-level error shape; the interceptor treats a null error field as absent.
 */
package ru.quadenex.videocomfort.data.network.response.error

data class SimpleErrorResponseWrapper(
        val error: SimpleErrorResponse
)
