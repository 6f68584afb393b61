/*
 * Copies all five camera-group creation fields into a new server model by direct assignment, so
 * unset fields arrive as null.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCameraGroupsPostParams

fun UserCameraGroupsPostParamsType.toUserCameraGroupsPostParams(): UserCameraGroupsPostParams =
    UserCameraGroupsPostParams().also {
        it.name = this.name
        it.cameras = this.cameras
        it.cameraGroups = this.cameraGroups
        it.dvrs = this.dvrs
        it.parentId = this.parentId
    }
