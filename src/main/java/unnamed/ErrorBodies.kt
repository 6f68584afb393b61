package unnamed

import io.swagger.server.ApiException
import retrofit2.HttpException

/**
 * The body of the server's error answer behind a failed call: from the ApiException that
 * NetworkErrorInterceptor wraps in a VcApiException, or from Retrofit's HttpException.
 */
object ErrorBodies {

    @JvmStatic
    fun getErrorBody(throwable: Throwable?): String? {
        var cause = throwable
        while (cause != null) {
            when (cause) {
                is ApiException -> return cause.responseBody
                is HttpException -> return cause.response()?.errorBody()?.string()
            }
            if (cause.cause === cause) break
            cause = cause.cause
        }
        return null
    }
}
