/*
 * Copies the four camera-group update fields into a new server model; unlike the creation
 * conversion, no dvrs field is set.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCameraGroupsPutParams

fun UserCameraGroupsPutParamsType.toUserCameraGroupsPutParams(): UserCameraGroupsPutParams =
    UserCameraGroupsPutParams().also {
        it.name = this.name
        it.cameras = this.cameras
        it.cameraGroups = this.cameraGroups
        it.parentId = this.parentId
    }
