/*
 * Builds the server line-crossing trigger body from its request form.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasLineCrossingTriggerBody
import io.swagger.server.network.models.toLineCrossingTriggerSettings

fun PutUserCamerasLineCrossingTriggerBodyType.toPutUserCamerasLineCrossingTriggerBody(): PutUserCamerasLineCrossingTriggerBody =
  PutUserCamerasLineCrossingTriggerBody().also {
    // Set after the no-argument constructor runs, so a null settings value replaces any default
    // with null.
    it.settings = this.settings?.toLineCrossingTriggerSettings()
  }
