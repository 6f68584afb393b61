/*
 * Serializable camera ownership flags and push snooze state; pushSnoozedSeconds defaults to -1,
 * and the other fields default to false or 0.0.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraOwnershipType(
        val favorite: Boolean = false,
        val pushEnabled: Boolean = false,
        val pushSnoozed: Boolean = false,
        val pushSnoozedTill: Double = 0.0,
        val pushSnoozedSeconds: Int = -1
) : Serializable
