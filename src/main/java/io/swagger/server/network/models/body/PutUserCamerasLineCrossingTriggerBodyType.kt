/*
 * Request body with optional line-crossing trigger settings for a user camera.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.LineCrossingTriggerSettingsType

data class PutUserCamerasLineCrossingTriggerBodyType(
  var settings: LineCrossingTriggerSettingsType? = null

)
