/*
 * Network-layer time settings request holding an optional integer offset, null by default.
 */
package io.swagger.server.network.models

data class UserCamerasEncodingTimeSettingsParamsType(

    val offset: Int? = null
)
