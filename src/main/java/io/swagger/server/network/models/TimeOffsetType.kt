/*
 * Copies a server-model time offset into a serializable network type whose offset is a non-null
 * Int.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TimeOffset
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

data class TimeOffsetType (
        val title: String? = null,

        val titleUtc: String? = null,

        val offset: Int = 0
): Serializable

/**
 * The titles pass through unchanged, nulls included, while offset goes through SafeUnbox.safe
 * before filling the non-null Int field.
 */
fun TimeOffset.toTimeOffsetType() =
    TimeOffsetType(
        title = title,
        titleUtc = titleUtc,
        offset = SafeUnbox.safe(offset)
    )
