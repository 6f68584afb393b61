/*
 * Converts a push-token registration body into the server model, copying the string fields
 * directly.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PushTokenRegistrationParams

/**
 * Enums pass between the two types by string value, not by constant. A null enum here sends null
 * to the model's from.
 */
fun PushTokenRegistrationParamsType.toPushTokenRegistrationParams(): PushTokenRegistrationParams =
  PushTokenRegistrationParams(
    environment = PushTokenRegistrationParams.EnvironmentEnum.from(this.environment?.value),
    appid = this.appid,
    platform = PushTokenRegistrationParams.PlatformEnum.from(this.platform?.value),
    deviceId = this.deviceId,
    token = this.token
  )
