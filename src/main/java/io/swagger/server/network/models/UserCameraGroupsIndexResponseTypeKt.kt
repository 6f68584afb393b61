/*
 * Converts both generated camera-groups responses into one serializable type, then flattens its
 * cameras on demand. The first converter copies only groups, so its cameras and dvrs keep their
 * empty defaults and getAllCameras yields just group cameras.
 */
@file:JvmName("UserCameraGroupsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCameraGroupsIndexResponse
import io.swagger.server.model.UserCameraGroupsIndexResponseV2
import io.swagger.server.network.SafeUnbox

/**
 * Builds a new list with the top-level cameras first, then each group's cameras in group order,
 * keeping duplicates.
 */
fun UserCameraGroupsIndexResponseType.getAllCameras(): List<CameraType> {

    return java.util.ArrayList<CameraType>().apply {
        addAll(cameras)
        cameraGroups.forEach { addAll(it.getAllCameras()) }
    }
}

/**
 * Cameras and dvrs are not copied here, so they stay at their empty defaults.
 */
fun UserCameraGroupsIndexResponse.toUserCameraGroupsIndexResponseType(): UserCameraGroupsIndexResponseType =
    UserCameraGroupsIndexResponseType(
        status = this.status,
        layoutVersion = SafeUnbox.safe(layoutVersion),
        cameraGroups = this.cameraGroups?.map { it.toCameraGroupType() } ?: listOf<CameraGroupType>()
    )

/**
 * A null cameraGroups, cameras or dvrs list becomes an empty list.
 */
fun UserCameraGroupsIndexResponseV2.toUserCameraGroupsIndexResponseType(): UserCameraGroupsIndexResponseType =
    UserCameraGroupsIndexResponseType(
        status = this.status,
        layoutVersion = SafeUnbox.safe(layoutVersion),
        cameraGroups = this.cameraGroups?.map { it.toCameraGroupType() } ?: listOf(),
        cameras = this.cameras?.toCameraTypefromMiniCamera() ?: emptyList(),
        dvrs = this.dvrs?.toMiniDvrType() ?: emptyList()
    )
