/*
 * Request body with optional PIR trigger settings for a user camera.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.PirTriggerSettingsType

data class PutUserCamerasPirTriggerBodyType(
  val settings: PirTriggerSettingsType? = null
)
