/*
 * Holds an optional status and message string, each read from the JSON key of that name by Gson.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventsPlaybackCreateResponse(

    @SerializedName("status") val status: kotlin.String? = null,
    @SerializedName("message") val message: kotlin.String? = null

) : Serializable
