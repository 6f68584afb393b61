/*
 * Converts the night mode model and passes the mode names through unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsNightModeStruct

/**
 * A null sensitivity stays null.
 */
fun ImageCapsNightModeStruct.toImageCapsNightModeStructType(): ImageCapsNightModeStructType =
    ImageCapsNightModeStructType(
        modes,
        sensitivity?.toImageCapsRangeType()
    )
