/*
 * Copies the three URL templates of a CameraScreenshots model into a CameraScreenshotsType,
 * positionally and unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraScreenshots

fun CameraScreenshots.toCameraScreenshotsType(): CameraScreenshotsType {
    return CameraScreenshotsType(
        urlTemplate, smartUrlTemplate, preciseUrlTemplate
    )
}
