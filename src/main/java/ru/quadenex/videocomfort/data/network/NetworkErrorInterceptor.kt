/*
 * Intercepts every HTTP call, taking the response from the mock delegate when Espresso can be
 * loaded and from the real chain otherwise. A response with status 400–599 is read fully and
 * parsed twice with Gson, first as ErrorResponse and then as SimpleErrorResponseWrapper, to build
 * one user-facing message. The result is wrapped in VcApiException, published to the shared
 * PublishSubject and then thrown, so the caller's request fails; any other status is returned
 * unchanged.
 */
package ru.quadenex.videocomfort.data.network

import android.content.Context
import com.google.gson.Gson
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.subjects.PublishSubject
import io.swagger.server.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponse
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponseWrapper
import unnamed.CrashReporter
import unnamed.MockDelegate

class NetworkErrorInterceptor(private val context: Context,
                              private val gson: Gson,
                              private val publishSubject: PublishSubject<Throwable>,
                              private val mockDelegate: MockDelegate) : Interceptor {

    companion object {

        // Espresso on the classpath means UI tests are running, so responses come from the mock delegate.
        val isRunningTest: Boolean by lazy {
            try {
                // The lazy delegate means this class lookup runs only once per process.
                Class.forName("androidx.test.espresso.Espresso")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var result: Response
        val request = chain.request()
        // On the mock path chain.proceed is never called, so no real request is sent while tests
        // run.
        result = if (isRunningTest) mockDelegate.mockResponse(chain) else chain.proceed(request)
        val code = result.code()
        // Only 4xx and 5xx statuses become exceptions; for example, 204 or 302 pass straight
        // through.
        when (code) {
            in 400..599 -> {
                val headers = result.headers()
                val headerMap = headers.toMultimap()
                var errorMessage = context.getString(R.string.error_default_message)
                // Reading the body consumes it, so the string is kept for both parses and the
                // ApiException; a null body becomes an empty string.
                val body = result.body().let { it?.string().orEmpty() }
                var errorResponse: ErrorResponse? = null
                var simpleErr: SimpleErrorResponse? = null
                try {
                    errorResponse = gson.fromJson(body, ErrorResponse::class.java)
                    // Joins every message of every key, e.g. {"a":["x","y"],"b":["z"]} gives
                    // "x.\ny.\nz"; null messages replace the default with an empty string.
                    errorMessage = errorResponse.messages?.values
                            ?.flatten()
                            ?.joinToString(separator = ".\n") ?: ""
                } catch (e: Exception) {
                    // A failed parse is only recorded, and the earlier message is kept.
                    CrashReporter.recordException(this, e)
                }

                try {
                    // A non-null SimpleErrorResponse description takes priority over the message
                    // built above.
                    simpleErr = gson.fromJson(body, SimpleErrorResponseWrapper::class.java).error
                    if (simpleErr != null) {
                        errorMessage = simpleErr.description
                    }
                } catch (e: Exception) {
                    CrashReporter.recordException(this, e)
                }

                val apiException = ApiException(code, headerMap, body)
                val vcApiException = VcApiException(errorMessage, apiException, errorResponse, simpleErr)
                try {
                    // Synchronized because the subject is shared and RxJava requires onNext calls
                    // on a subject to be serialized.
                    synchronized(publishSubject) { publishSubject.onNext(vcApiException) }
                } catch (e: UndeliverableException) {
                    CrashReporter.recordException(this, e)
                }

                // Thrown even after publishing, so both the subject's subscribers and the
                // request's caller see the failure.
                throw vcApiException
            }
            else -> return result
        }
    }
}
