package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsFlipStruct

fun ImageCapsFlipStruct.toImageCapsType(): ImageCapsFlipStructType =
    ImageCapsFlipStructType(
        styles?.map {
            // valueOf throws IllegalArgumentException when no constant name equals it.value.
            ImageCapsFlipStructType.StylesTypeEnum.valueOf(it.value)
        }
    )
