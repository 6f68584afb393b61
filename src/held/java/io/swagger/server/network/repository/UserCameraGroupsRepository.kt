package io.swagger.server.network.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCameraGroupsIndexResponseType
import io.swagger.server.network.models.UserCameraGroupsPostResponseType
import io.swagger.server.network.models.body.UserCameraGroupsCamerasPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPutParamsType

import unnamed.kp1

/**
 * Every method returns kp1. cameraGroupId is nullable throughout and is passed on with no check.
 */
interface UserCameraGroupsRepository {
    fun userCameraGroupsCamerasDelete(cameraGroupId: Int?, uid: String): kp1<ResponseOkType>
    fun userCameraGroupsCamerasPost(cameraGroupId: Int?, body: UserCameraGroupsCamerasPostParamsType): kp1<ResponseOkType>
    fun userCameraGroupsDelete(cameraGroupId: Int?): kp1<ResponseOkType>
    fun userCameraGroupsIndex(cameraGroups: CollectionFormats.CSVParams?): kp1<UserCameraGroupsIndexResponseType>
    fun userCameraGroupsPost(body: UserCameraGroupsPostParamsType): kp1<UserCameraGroupsPostResponseType>
    /**
     * An update returns the same response type as a create.
     */
    fun userCameraGroupsPut(cameraGroupId: Int?,cameraGroup: UserCameraGroupsPutParamsType): kp1<UserCameraGroupsPostResponseType>
}
