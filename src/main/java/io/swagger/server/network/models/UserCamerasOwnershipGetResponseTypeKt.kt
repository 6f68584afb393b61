/*
 * Copies the status and converts the ownership to the network type, keeping null when the model
 * has no ownership.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasOwnershipGetResponse

fun UserCamerasOwnershipGetResponse.toUserCamerasOwnershipGetResponseType() = UserCamerasOwnershipGetResponseType(
    status = status,
    cameraOwnership = cameraOwnership?.toCameraOwnershipType()
)
