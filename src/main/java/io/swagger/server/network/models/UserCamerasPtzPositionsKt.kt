/*
 * Builds UserCamerasPtzPositions from the index response, converting each entry with convert().
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPtzPositionsIndexResponse

fun UserCamerasPtzPositionsIndexResponse.toUserCamerasPtzPosition(): UserCamerasPtzPositions {
    // orEmpty turns a null ptzPositions into an empty list, so the non-null field is always
    // filled; for example, null gives emptyList() and three entries give three converted items.
    return UserCamerasPtzPositions(status, ptzPositions?.map { it.convert() }.orEmpty())
}
