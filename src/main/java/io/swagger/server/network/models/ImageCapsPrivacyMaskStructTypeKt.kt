/*
 * Builds the privacy mask type from the model struct, copying the region count unchanged, null
 * included.
 */
@file:JvmName("ImageCapsPrivacyMaskStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsPrivacyMaskStruct

fun ImageCapsPrivacyMaskStruct.toImageCapsPrivacyMaskStructType() =
        ImageCapsPrivacyMaskStructType(
            numOfRegions = this.numOfRegions
        )
