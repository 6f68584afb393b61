/*
 * Converts the image color model into the app type, converting each setting's range separately.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsImageColorStruct

/**
 * A null range stays null, and the positional arguments must keep the constructor's field order.
 */
fun ImageCapsImageColorStruct.toImageCapsImageColorStructType(): ImageCapsImageColorStructType =
    ImageCapsImageColorStructType(
        hue?.toImageCapsRangeType(),
        contrast?.toImageCapsRangeType(),
        sharpness?.toImageCapsRangeType(),
        brightness?.toImageCapsRangeType(),
        saturation?.toImageCapsRangeType()
    )
