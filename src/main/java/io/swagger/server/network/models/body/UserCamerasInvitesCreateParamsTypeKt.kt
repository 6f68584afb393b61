/*
 * Maps the invite body onto the server's invite-creation model by putting its email, which may be
 * null, on a newly built instance.
 */
@file:JvmName("UserCamerasInvitesCreateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasInvitesCreateParams

fun UserCamerasInvitesCreateParamsType.toUserCamerasInvitesCreateParams(): UserCamerasInvitesCreateParams {
    val data = UserCamerasInvitesCreateParams()
    data.email = email
    return data
}
