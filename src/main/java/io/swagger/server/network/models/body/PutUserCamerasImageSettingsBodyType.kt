/*
 * Request body with optional image settings for a user camera.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.ImageSettingsStructType

data class PutUserCamerasImageSettingsBodyType(
  val imageSettings: ImageSettingsStructType? = null
)
