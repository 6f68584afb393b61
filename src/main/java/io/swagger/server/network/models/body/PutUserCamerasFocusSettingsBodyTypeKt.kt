/*
 * Builds the server focus-settings body from its request form.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasFocusSettingsBody
import io.swagger.server.network.models.toFocusSettingsStruct

fun PutUserCamerasFocusSettingsBodyType.toPutUserCamerasFocusSettingsBody(): PutUserCamerasFocusSettingsBody =
  PutUserCamerasFocusSettingsBody().also {
    // Set after the no-argument constructor runs, so a missing focusSettings puts null in the
    // model field.
    it.focusSettings = this.focusSettings?.toFocusSettingsStruct()
  }
