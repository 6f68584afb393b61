/*
 * Copies the camera uid into a new server model, passing a null uid through as null.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCameraGroupsCamerasPostParams

fun UserCameraGroupsCamerasPostParamsType.toUserCameraGroupsCamerasPostParams(): UserCameraGroupsCamerasPostParams =
    UserCameraGroupsCamerasPostParams().also {
        it.uid = this.uid
    }
