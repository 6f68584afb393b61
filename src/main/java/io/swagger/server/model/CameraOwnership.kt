/*
 * Holds one camera's favorite and push-notification flags as read from JSON; unlike the other
 * models here, it does not implement Serializable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class CameraOwnership(
    @SerializedName("favorite")
    val favorite: Boolean?,

    @SerializedName("push_enabled")
    val pushEnabled: Boolean?,

    @SerializedName("push_snoozed")
    val pushSnoozed: Boolean?,

    @SerializedName("push_snoozed_till")
    val pushSnoozedTill: Double?,

    @SerializedName("push_snoozed_seconds")
    val pushSnoozedSeconds: Int?
)
