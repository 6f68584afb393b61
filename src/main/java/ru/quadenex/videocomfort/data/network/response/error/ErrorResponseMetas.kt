/*
 * Models an error body holding a message and per-field meta entries, each giving a field and a
 * reason. parseMetas returns null when the throwable carries no body and does not catch Gson
 * failures.
 */
package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ErrorBodies

class ErrorResponseMetas(
        @SerializedName("message")
        val message: String?,
        @SerializedName("metas")
        val metaList: List<Meta>?
) : Serializable {

    companion object {

        fun parseMetas(gson: Gson, throwable: Throwable): ErrorResponseMetas? =
                ErrorBodies.getErrorBody(throwable)?.let { body ->
                    gson.fromJson(body, ErrorResponseMetas::class.java)
                }
    }

    /**
     * Gson fills these fields by reflection; the private setters keep other code from changing
     * them.
     */
    class Meta {
        @SerializedName("field")
        var field: String? = null
            private set

        @SerializedName("reason")
        var reason: String? = null
            private set
    }
}
