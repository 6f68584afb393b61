package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsWhiteBalanceStruct

/**
 * Unlike the lookups by wire value elsewhere, valueOf matches the constant name and throws
 * IllegalArgumentException when no constant matches.
 */
fun ImageCapsWhiteBalanceStruct.toImageCapsWhiteBalanceStructType(): ImageCapsWhiteBalanceStructType {
    return ImageCapsWhiteBalanceStructType(
        modes = modes?.map { ImageCapsWhiteBalanceStructType.ModesEnumType.valueOf(it.value) },
        gainRed = gainRed?.toImageCapsRangeType(),
        gainBlue = gainBlue?.toImageCapsRangeType(),
    )
}
