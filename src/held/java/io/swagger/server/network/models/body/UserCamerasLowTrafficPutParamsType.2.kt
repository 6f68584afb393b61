package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasLowTrafficPutParams

/**
 * Builds a new model and sets only enabled and fpm on it.
 */
fun UserCamerasLowTrafficPutParamsType.toUserCamerasLowTrafficPutParams() =
  UserCamerasLowTrafficPutParams().also { userCamerasLowTrafficPutParams ->
    userCamerasLowTrafficPutParams.enabled = enabled
    userCamerasLowTrafficPutParams.fpm = fpm
  }
