/*
 * Carries the status string of a push-token registration response, taken from the server model by
 * the mapper below.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PushTokenRegistrationResponse
import java.io.Serializable

data class PushTokenRegistrationResponseType (

    val status: String? = null

): Serializable

internal fun PushTokenRegistrationResponse.toPushTokenRegistrationResponseType() = PushTokenRegistrationResponseType(
    status = this.status
)
