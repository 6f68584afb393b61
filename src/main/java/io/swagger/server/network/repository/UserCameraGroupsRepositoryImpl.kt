/*
 * Implements UserCameraGroupsRepository over the injected UsercameraGroupsApi. Each method
 * converts any ParamsType body into the api's own params type, calls the matching endpoint and
 * maps the emitted result into a network model. The body conversions run when a method is called,
 * before anything subscribes to the Single. An exception from a conversion therefore reaches the
 * caller directly, not as a Single error. Failures inside map arrive as Single errors.
 */
package io.swagger.server.network.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCameraGroupsIndexResponseType
import io.swagger.server.network.models.UserCameraGroupsPostResponseType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toUserCameraGroupsIndexResponseType
import io.swagger.server.network.models.toUserCameraGroupsPostResponseType
import io.swagger.server.network.models.body.UserCameraGroupsCamerasPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPutParamsType
import io.swagger.server.network.models.body.toUserCameraGroupsCamerasPostParams
import io.swagger.server.network.models.body.toUserCameraGroupsPostParams
import io.swagger.server.network.models.body.toUserCameraGroupsPutParams
import io.swagger.server.rxapi.UsercameraGroupsApi

import javax.inject.Inject

import io.reactivex.Single

class UserCameraGroupsRepositoryImpl @Inject constructor(val api: UsercameraGroupsApi): UserCameraGroupsRepository {

    override fun userCameraGroupsCamerasDelete(cameraGroupId: Int?, uid: String): Single<ResponseOkType> {
        return api.userCameraGroupsCamerasDelete(cameraGroupId, uid).map { it.toResponseOkType() }
    }

    override fun userCameraGroupsCamerasPost(cameraGroupId: Int?, body: UserCameraGroupsCamerasPostParamsType): Single<ResponseOkType> {
        // The body is converted eagerly as an argument, and cameraGroupId is passed on exactly as
        // received.
        return api.userCameraGroupsCamerasPost(cameraGroupId, body.toUserCameraGroupsCamerasPostParams()).map { it.toResponseOkType() }
    }

    override fun userCameraGroupsDelete(cameraGroupId: Int?): Single<ResponseOkType> {
        return api.userCameraGroupsDelete(cameraGroupId).map { it.toResponseOkType() }
    }

    override fun userCameraGroupsIndex(cameraGroups: CollectionFormats.CSVParams?): Single<UserCameraGroupsIndexResponseType> {
        // This method calls userCameraGroupsIndexV2 rather than an endpoint of the same name, so
        // the listing follows that V2 response before it is mapped.
        return api.userCameraGroupsIndexV2(cameraGroups).map { it.toUserCameraGroupsIndexResponseType() }
    }

    override fun userCameraGroupsPost(body: UserCameraGroupsPostParamsType): Single<UserCameraGroupsPostResponseType> {
        return api.userCameraGroupsPost(body.toUserCameraGroupsPostParams()).map { it.toUserCameraGroupsPostResponseType() }
    }

    override fun userCameraGroupsPut(cameraGroupId: Int?, cameraGroup: UserCameraGroupsPutParamsType): Single<UserCameraGroupsPostResponseType> {
        // The put result goes through toUserCameraGroupsPostResponseType, which matches the
        // interface's reuse of the post response type.
        return api.userCameraGroupsPut(cameraGroupId, cameraGroup.toUserCameraGroupsPutParams()).map { it.toUserCameraGroupsPostResponseType() }
    }
}
