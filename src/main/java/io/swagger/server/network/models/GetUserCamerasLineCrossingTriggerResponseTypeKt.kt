/*
 * Copies the status from the server model response and converts the line-crossing trigger settings
 * only when they are present, so null settings stay null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasLineCrossingTriggerResponse

fun GetUserCamerasLineCrossingTriggerResponse.toGetUserCamerasLineCrossingTriggerResponseType() : GetUserCamerasLineCrossingTriggerResponseType {
    return GetUserCamerasLineCrossingTriggerResponseType(
            status = status,
            settings = settings?.toLineCrossingTriggerSettingsType()
    )
}
