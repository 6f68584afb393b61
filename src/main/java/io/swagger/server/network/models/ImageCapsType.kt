/*
 * Serializable bundle of image capability groups; each group is nullable, so any group can be
 * absent, and ImageCapsTypeKt fills it from the model ImageCaps.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsType(

    val focusSettings: ImageCapsFocusStructType?,

    val imageFlip: ImageCapsFlipStructType?,

    val nightMode: ImageCapsNightModeStructType?,

    val imageColor: ImageCapsImageColorStructType?,

    val privacyMask: ImageCapsPrivacyMaskStructType?,

    val whiteBalance: ImageCapsWhiteBalanceStructType?,

    val noiseReduction: ImageCapsNoiseReductionStructType?

) : Serializable
