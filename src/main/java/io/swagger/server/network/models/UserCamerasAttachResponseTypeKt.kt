/*
 * Converts the attach response both ways by delegating its nested camera to the per-camera mapTo
 * overloads.
 */
@file:JvmName("UserCamerasAttachResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasAttachResponse

/**
 * A null nested camera passes through as null.
 */
fun UserCamerasAttachResponseType.mapTo(): UserCamerasAttachResponse =
    UserCamerasAttachResponse(responseCameraUid?.mapTo())

fun UserCamerasAttachResponse.mapTo(): UserCamerasAttachResponseType =
    UserCamerasAttachResponseType(responseCameraUid = responseCameraUid?.mapTo())
