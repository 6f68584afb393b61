/*
 * Copies the status from the server model response and converts the focus settings only when they
 * are present, so null settings stay null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasFocusSettingsResponse

fun GetUserCamerasFocusSettingsResponse.toGetUserCamerasFocusSettingsResponseType() : GetUserCamerasFocusSettingsResponseType {
    return GetUserCamerasFocusSettingsResponseType(
            status = status,
            focusSettings = focusSettings?.toFocusSettingsStructType()
    )
}
