/*
 * Converts an invite-creation response, copying the status and converting the invite when present,
 * or leaving it null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasInvitesCreateResponse

/**
 * Converts UserCamerasInvitesCreateResponse to its type-safe equivalent.
 */
fun UserCamerasInvitesCreateResponse.toUserCamerasInvitesCreateResponseType(): UserCamerasInvitesCreateResponseType {
    val mapStatus = this.status
    val mapInvite = this.invite?.toCameraInviteType()

    return UserCamerasInvitesCreateResponseType(status = mapStatus, invite = mapInvite)

}
