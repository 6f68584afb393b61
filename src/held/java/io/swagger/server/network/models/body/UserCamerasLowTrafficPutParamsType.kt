package io.swagger.server.network.models.body

/**
 * Both fields default to null when the key is absent.
 */
data class UserCamerasLowTrafficPutParamsType(
    /** Включен ли низкотрафиковый режим */
    var enabled: Boolean? = null,
    /** Кадров в минуту */
    var fpm: Int? = null
)
