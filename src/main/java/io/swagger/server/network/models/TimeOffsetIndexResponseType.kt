/*
 * Converts a server-model time-offset index response into a serializable network type, converting
 * each offset entry through toTimeOffsetType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TimeOffsetIndexResponse
import java.io.Serializable

data class TimeOffsetIndexResponseType (
    val status: String? = null,

    val timeOffsets: List<TimeOffsetType>? = null
): Serializable

/**
 * A null offset list stays null rather than becoming empty.
 */
fun TimeOffsetIndexResponse.toTimeOffsetIndexResponseType() =
    TimeOffsetIndexResponseType(
        status = status,
        timeOffsets = timeOffsets?.map { it.toTimeOffsetType() }
    )
