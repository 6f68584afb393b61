/*
 * Describes a request body with a timestamp, channel, user, source address, time fragment and end
 * flag; each maps to a snake_case JSON key for Gson and defaults to null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventsPlaybackCreateParams(

    @SerializedName("timestamp") val timestamp: kotlin.Int? = null,
    @SerializedName("channel_uid") val channelUid: kotlin.String? = null,
    @SerializedName("user_id") val userId: kotlin.Int? = null,
    @SerializedName("source_ip") val sourceIp: kotlin.String? = null,
    @SerializedName("fragment") val fragment: EventsPlaybackCreateParams.Fragment? = null,
    @SerializedName("force_end") val forceEnd: kotlin.Boolean? = null

) : Serializable {
    
    /**
     * Since and till are Long, unlike the Int timestamp; the code sets no order between them.
     */
    data class Fragment(

        @SerializedName("since") val since: kotlin.Long? = null,
        @SerializedName("till") val till: kotlin.Long? = null

    ) : Serializable

}
