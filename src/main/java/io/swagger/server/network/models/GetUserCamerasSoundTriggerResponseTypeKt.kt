/*
 * Converts the sound trigger response model into its serializable app type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasSoundTriggerResponse

/**
 * Status is copied as is, and null settings pass through as null.
 */
fun GetUserCamerasSoundTriggerResponse.toGetUserCamerasSoundTriggerResponseType(): GetUserCamerasSoundTriggerResponseType =
    GetUserCamerasSoundTriggerResponseType(
        status,
        settings?.toSoundTriggerSettingsType()
    )
