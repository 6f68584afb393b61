/*
 * Defines the body for low-traffic settings, which is an enabled flag plus a count of frames per
 * minute. It converts that body to the server model by copying both fields as they are, nulls
 * included.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasLowTrafficPutParams

data class UserCamerasLowTrafficPutParamsType(
    /** Включен ли низкотрафиковый режим */
    var enabled: Boolean? = null,
    /** Кадров в минуту */
    var fpm: Int? = null
)

fun UserCamerasLowTrafficPutParamsType.toUserCamerasLowTrafficPutParams() =
  UserCamerasLowTrafficPutParams().also { userCamerasLowTrafficPutParams ->
    userCamerasLowTrafficPutParams.enabled = enabled
    userCamerasLowTrafficPutParams.fpm = fpm
  }
