/*
 * Converts the model response into the network type by mapping each invite, and turns a null
 * invite list into an empty one.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasInvitesIndexResponse

fun UserCamerasInvitesIndexResponse.toUserCamerasInvitesIndexResponseType() = UserCamerasInvitesIndexResponseType(
    status = status,
    invites = invites?.map { it.toCameraInviteType() } ?: emptyList()
)
