/*
 * Reads the error body carried by a throwable and returns its message field. It yields null when
 * the throwable has no body, and any Gson parse exception propagates to the caller.
 */
package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ErrorBodies

class ErrorResponseMessage(@SerializedName("message") val message: String?) : Serializable {

    companion object {

        /**
         * Parses ErrorResponseMessage message from exception.
         * @return [String] message.
         */
        @JvmStatic
        fun getMessage(gson: Gson, throwable: Throwable): String? = ErrorBodies.getErrorBody(throwable)?.let { body ->
            gson.fromJson(body, ErrorResponseMessage::class.java).message
        }
    }
}
