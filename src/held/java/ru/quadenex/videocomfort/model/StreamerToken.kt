/*
 * Wraps a token string and lazily parses it into a Payload after decoding it with decodeBase64 and
 * reading it as JSON.
 */
package ru.quadenex.videocomfort.model

import org.json.JSONObject
import unnamed.decodeBase64

data class StreamerToken(val token: String) {

    // Null when the token can't be decoded or parsed as JSON.
    val payload: Payload? by lazy {
        try {
            val decodedString = token.decodeBase64()
            val jsonObject = JSONObject(decodedString)
            // optString returns an empty string, never null, when a key is missing.
            Payload(
                jsonObject.optString("iss"),
                jsonObject.optString("ip")
            )
        } catch (e: Exception) {
            null
        }
    }

    data class Payload(
        private val iss: String? = null,
        val ip: String? = null
    )
}
