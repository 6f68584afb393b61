/*
 * Copies both nullable publication flags unchanged from the network body into a new model params
 * object, so null stays null.
 */
@file:JvmName("UserCamerasPublicationPostParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPublicationPostParams

fun UserCamerasPublicationPostParamsType.toUserCamerasPublicationPostParams(): UserCamerasPublicationPostParams {
    return UserCamerasPublicationPostParams().apply {
        this.regenerateToken = this@toUserCamerasPublicationPostParams.regenerateToken
        this.publicIndex = this@toUserCamerasPublicationPostParams.publicIndex
    }
}
