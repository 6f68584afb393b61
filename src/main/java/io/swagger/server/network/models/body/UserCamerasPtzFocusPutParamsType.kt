/*
 * Holds PTZ focus direction, duration and step, and copies them, nulls included, into a new
 * UserCamerasPtzFocusPutParams.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzFocusPutParams

data class UserCamerasPtzFocusPutParamsType(
    var direction: Int? = null,
    var duration: Int? = null,
    var step: Int? = null
)

fun UserCamerasPtzFocusPutParamsType.toUserCamerasPtzFocusPutParams() =
    UserCamerasPtzFocusPutParams().also { u ->
        u.direction = direction
        u.duration = duration
        u.step = step
    }
