/*
 * Converts the PIR trigger response model into its serializable app type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasPirTriggerResponse

/**
 * Status is copied as is, and a null settings value stays null.
 */
fun GetUserCamerasPirTriggerResponse.toGetUserCamerasPirTriggerResponseType(): GetUserCamerasPirTriggerResponseType =
    GetUserCamerasPirTriggerResponseType(
        status,
        settings?.toPirTriggerSettingsType()
    )
