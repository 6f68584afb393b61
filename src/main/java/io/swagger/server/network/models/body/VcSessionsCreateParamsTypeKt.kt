/*
 * Maps the session body type onto the model VcSessionsCreateParams field by field.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.VcSessionsCreateParams

fun VcSessionsCreateParamsType.toVcSessionsCreateParams(): VcSessionsCreateParams {
    val params = VcSessionsCreateParams()
    params.email = email
    params.password = password
    params.deviceName = deviceName
    // The enum crosses types through its string value, so a null sessionType passes null to
    // fromValue.
    params.sessionType = VcSessionsCreateParams.SessionTypeEnum.fromValue(sessionType?.value)
    return params
}
