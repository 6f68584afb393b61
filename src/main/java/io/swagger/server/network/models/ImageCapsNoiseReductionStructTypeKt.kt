/*
 * Copies a noise reduction struct into its serializable type; modes pass through unchanged, and
 * level is converted only when present.
 */
@file:JvmName("ImageCapsNoiseReductionStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsNoiseReductionStruct

fun ImageCapsNoiseReductionStruct.toImageCapsNoiseReductionStructType() =
        ImageCapsNoiseReductionStructType(
            modes = this.modes,
            level = this.level?.toImageCapsRangeType()
        )
