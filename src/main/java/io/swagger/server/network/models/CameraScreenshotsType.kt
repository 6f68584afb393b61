/*
 * Serializable holder for three optional screenshot URL templates: plain, smart and precise.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraScreenshotsType(
    val urlTemplate: String? = null,
    val smartUrlTemplate: String? = null,
    val preciseUrlTemplate: String? = null
): Serializable
