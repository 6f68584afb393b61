/*
 * Converts the generated camera index response, turning its page counters into the non-null Ints
 * the type-safe class requires and converting each camera.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasIndexResponse
import io.swagger.server.network.SafeUnbox

/**
 * Converts UserCamerasIndexResponse to its type-safe equivalent.
 */
fun UserCamerasIndexResponse.toUserCamerasIndexResponseType(): UserCamerasIndexResponseType {
    val mapStatus = this.status
    // All four counters pass through SafeUnbox.safe because the target constructor takes plain Int
    // for each of them.
    val mapPage = SafeUnbox.safe(this.page)
    val mapPerPage = SafeUnbox.safe(this.perPage)
    val mapTotalPages = SafeUnbox.safe(this.totalPages)
    val mapTotalCount = SafeUnbox.safe(this.totalCount)
    // Cameras stays nullable, so a missing list is kept as null.
    val mapCameras = this.cameras?.map { it.toCameraType() }

    return UserCamerasIndexResponseType(status = mapStatus, page = mapPage, perPage = mapPerPage, totalPages = mapTotalPages, totalCount = mapTotalCount, cameras = mapCameras)

}
