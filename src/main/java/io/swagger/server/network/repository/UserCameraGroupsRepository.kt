/*
 * Declares creating, listing, updating and deleting camera groups, along with adding and removing
 * cameras within a group. Bodies come from models.body and results are network model types.
 */
package io.swagger.server.network.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCameraGroupsIndexResponseType
import io.swagger.server.network.models.UserCameraGroupsPostResponseType
import io.swagger.server.network.models.body.UserCameraGroupsCamerasPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPutParamsType

import io.reactivex.Single

/**
 * Every method returns Single. cameraGroupId is nullable throughout and is passed on with no check.
 */
interface UserCameraGroupsRepository {
    /**
     * uid is a non-null String, unlike the nullable cameraGroupId beside it.
     */
    fun userCameraGroupsCamerasDelete(cameraGroupId: Int?, uid: String): Single<ResponseOkType>
    fun userCameraGroupsCamerasPost(cameraGroupId: Int?, body: UserCameraGroupsCamerasPostParamsType): Single<ResponseOkType>
    fun userCameraGroupsDelete(cameraGroupId: Int?): Single<ResponseOkType>
    fun userCameraGroupsIndex(cameraGroups: CollectionFormats.CSVParams?): Single<UserCameraGroupsIndexResponseType>
    fun userCameraGroupsPost(body: UserCameraGroupsPostParamsType): Single<UserCameraGroupsPostResponseType>
    /**
     * This update returns the same type as userCameraGroupsPost, so callers can handle the results
     * of create and update alike.
     */
    fun userCameraGroupsPut(cameraGroupId: Int?,cameraGroup: UserCameraGroupsPutParamsType): Single<UserCameraGroupsPostResponseType>
}
