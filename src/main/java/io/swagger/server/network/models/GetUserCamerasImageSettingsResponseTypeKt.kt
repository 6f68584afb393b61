/*
 * Copies the status from the server model response and converts the image settings only when they
 * are present, so null settings stay null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasImageSettingsResponse

fun GetUserCamerasImageSettingsResponse.toGetUserCamerasImageSettingsResponseType() : GetUserCamerasImageSettingsResponseType {
    return GetUserCamerasImageSettingsResponseType(
            status = status,
            imageSettings = imageSettings?.toImageSettingsStructType()
    )
}
