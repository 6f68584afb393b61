/*
 * Converts the model response and re-resolves the mode through its string value, so a missing or
 * unmatched mode becomes null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasModeGetResponse

fun UserCamerasModeGetResponse.toUserCamerasModeGetResponseType() = UserCamerasModeGetResponseType(
    status = status,
    mode = UserCamerasModeGetResponseType.ModeEnum.from(mode?.value)
)
