/*
 * Converts a CameraInvite into a CameraInviteType; the JvmName sets the class name that Java
 * callers see for this function.
 */
@file:JvmName("CameraInviteTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraInvite

/**
 * Copies each of the four fields one-to-one, with no conversion or checks.
 */
fun CameraInvite.toCameraInviteType(): CameraInviteType {
    return CameraInviteType(
        id = this.id,
        email = this.email,
        refreshedAt = this.refreshedAt,
        resendAvailableIn = this.resendAvailableIn
    )
}
