package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsFlipStruct

fun ImageCapsFlipStruct.toImageCapsType(): ImageCapsFlipStructType =
    ImageCapsFlipStructType(
        styles?.mapNotNull { style ->
            // Crosses by wire value; a style read as null (unknown to the app) is left out.
            ImageCapsFlipStructType.StylesTypeEnum.values().firstOrNull { it.value == style?.value }
        }
    )
