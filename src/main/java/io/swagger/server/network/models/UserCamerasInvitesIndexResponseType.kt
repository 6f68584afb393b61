/*
 * Serializable response that carries a status and a list of camera invites, with invites
 * defaulting to an empty list.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasInvitesIndexResponseType(
    val status: String? = null,
    val invites: List<CameraInviteType> = emptyList()
) : Serializable
