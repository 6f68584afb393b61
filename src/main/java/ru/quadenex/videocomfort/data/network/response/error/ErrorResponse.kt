package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.CrashReporter
import unnamed.ErrorBodies
import unnamed.NullableUnboxer

data class ErrorResponse(
        @SerializedName("status")
        val status: String?,
        @SerializedName("messages")
        val messages: Map<String, List<String>>?
) : Serializable {

    companion object {

        /**
         * Parses ErrorResponse from exception.
         * @return parsed [ErrorResponse], or one without messages if parsing fails.
         */
        @JvmStatic
        fun getInstance(gson: Gson, throwable: Throwable): ErrorResponse {
            val body = ErrorBodies.getErrorBody(throwable)
            // If parsing fails, the exception is recorded and an instance with no messages is
            // used; a missing body falls back at the return.
            val result = body?.let { json ->
                try {
                    gson.fromJson(json, ErrorResponse::class.java)
                } catch (e: Exception) {
                    CrashReporter.recordException(this, e)
                    ErrorResponse(null, emptyMap())
                }
            }
            return result ?: ErrorResponse(null, emptyMap())
        }
    }

    /**
     * @return first message in list by passed key.
     */
    fun getMessage(key: String): String? {
        val result = if (NullableUnboxer.unboxBoolean(messages?.containsKey(key))) messages!![key] else null
        // Null messages, a missing key or an empty list all return null instead of failing on
        // index 0.
        return if (result != null && result.isNotEmpty()) result[0] else null
    }

    /**
     * If [messages] is empty or null.
     * @return true or false.
     */
    fun isEmpty(): Boolean = messages.isNullOrEmpty()

}
