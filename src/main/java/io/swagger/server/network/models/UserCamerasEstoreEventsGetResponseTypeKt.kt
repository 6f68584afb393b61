/*
 * Builds the type-safe events page from the generated response, copying the status and paging
 * counters unchanged and converting each event element.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse

/**
 * Converts UserCamerasEstoreEventsGetResponse to its type-safe equivalent.
 */
fun UserCamerasEstoreEventsGetResponse.toUserCamerasEstoreEventsGetResponseType(): UserCamerasEstoreEventsGetResponseType {
    val mapStatus = status
    val mapPage = page
    val mapPerPage = perPage
    val mapTotalPages = totalPages
    val mapTotalCount = totalCount
    // Only events needs conversion, and map keeps the element order. A null list passes through as
    // null.
    val mapEvents = events?.map { it.toEstoreEventType() }

    return UserCamerasEstoreEventsGetResponseType(
            status = mapStatus,
            page = mapPage,
            perPage = mapPerPage,
            totalPages = mapTotalPages,
            totalCount = mapTotalCount,
            events = mapEvents
    )
}
