/*
 * Groups the adjustable ranges for five image color settings, and each range may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsImageColorStructType(

    val hue: ImageCapsRangeType?,

    val contrast: ImageCapsRangeType?,

    val sharpness: ImageCapsRangeType?,

    val brightness: ImageCapsRangeType?,

    val saturation: ImageCapsRangeType?
) : Serializable
