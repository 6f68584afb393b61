/*
 * Request body with optional focus settings for a user camera.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.FocusSettingsStructType

data class PutUserCamerasFocusSettingsBodyType(
  var focusSettings: FocusSettingsStructType? = null

)
