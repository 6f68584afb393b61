/*
 * Converts the image-settings request body into the server model.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasImageSettingsBody
import io.swagger.server.network.models.mapTo

/**
 * The inner mapTo is the imported ImageSettingsStructType extension, chosen by receiver type, so
 * this is not recursion.
 */
fun PutUserCamerasImageSettingsBodyType.mapTo() = PutUserCamerasImageSettingsBody(
  imageSettings = imageSettings?.mapTo()
)
