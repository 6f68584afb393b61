/*
 * Carries the user-facing message built by the interceptor, wraps the raw ApiException as cause,
 * and keeps whichever parsed error bodies succeeded.
 */
package ru.quadenex.videocomfort.data.network

import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponse

class VcApiException(message: String,
                     throwable: Throwable,
                     val errorResponse: ErrorResponse? = null,
                     val simpleErrorResponse: SimpleErrorResponse? = null) :
        Exception(message, throwable)
