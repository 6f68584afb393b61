/*
 * Converts a trigger interval both ways between the server model and a serializable network type,
 * copying begin and end unchanged, nulls included.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TriggerSettingsInterval
import java.io.Serializable

data class TriggerSettingsIntervalType (
        val begin: Double? = null,

        val end: Double? = null
): Serializable

fun TriggerSettingsInterval.toTriggerSettingsIntervalType() =
    TriggerSettingsIntervalType(
        begin = begin,
        end = end
    )

/**
 * Builds the model with its no-argument constructor, then assigns each bound to its mutable
 * properties.
 */
fun TriggerSettingsIntervalType.toTriggerSettingsInterval(): TriggerSettingsInterval {
    val result = TriggerSettingsInterval()
    result.begin = begin
    result.end = end
    return result
}
