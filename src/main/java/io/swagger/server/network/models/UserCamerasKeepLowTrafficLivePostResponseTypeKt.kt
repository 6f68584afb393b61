/*
 * Copies status and offAt unchanged from the model response into the serializable network type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasKeepLowTrafficLivePostResponse

fun UserCamerasKeepLowTrafficLivePostResponse.toUserCamerasKeepLowTrafficLivePostResponseType() = UserCamerasKeepLowTrafficLivePostResponseType(
    status = status,
    offAt = offAt
)
