/*
 * Converts the camera attach payload between the network type and the model type, copying only the
 * nullable UID.
 */
@file:JvmName("UserCamerasAttachResponseCameraTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasAttachResponseCamera

fun UserCamerasAttachResponseCameraType.mapTo(): UserCamerasAttachResponseCamera =
    UserCamerasAttachResponseCamera(cameraUid)

fun UserCamerasAttachResponseCamera.mapTo(): UserCamerasAttachResponseCameraType =
    UserCamerasAttachResponseCameraType(cameraUid = cameraUid)
