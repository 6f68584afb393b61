/*
 * Maps an estore event-kinds index response to its type-safe form, copying the status and
 * converting each source and kind element through their own converters.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEstoreEventKindsIndexResponse

/**
 * Converts UserCamerasEstoreEventKindsIndexResponse to its type-safe equivalent.
 */
fun UserCamerasEstoreEventKindsIndexResponse.toUserCamerasEstoreEventKindsIndexResponseType(): UserCamerasEstoreEventKindsIndexResponseType {
    val mapStatus = status
    // A missing list stays null rather than becoming an empty list.
    val mapSources = sources?.map { it.toEstoreSourceType() }
    val mapKinds = kinds?.map { it.toEstoreKindType() }

    return UserCamerasEstoreEventKindsIndexResponseType(
            status = mapStatus,
            sources = mapSources,
            kinds = mapKinds
    )
}
