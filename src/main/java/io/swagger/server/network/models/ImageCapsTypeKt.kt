/*
 * Converts the model ImageCaps into ImageCapsType field by field; each group goes through a safe
 * call, so a missing group stays null instead of throwing, and a present group is converted by an
 * extension function.
 */
@file:JvmName("ImageCapsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCaps

fun ImageCaps.toImageCapsType() =
        ImageCapsType(
            focusSettings = this.focusSettings?.toImageCapsFocusStructType(),
            imageFlip = this.imageFlip?.toImageCapsType(),
            nightMode = this.nightMode?.toImageCapsNightModeStructType(),
            imageColor = this.imageColor?.toImageCapsImageColorStructType(),
            privacyMask = this.privacyMask?.toImageCapsPrivacyMaskStructType(),
            whiteBalance = this.whiteBalance?.toImageCapsWhiteBalanceStructType(),
            noiseReduction = this.noiseReduction?.toImageCapsNoiseReductionStructType()
        )
