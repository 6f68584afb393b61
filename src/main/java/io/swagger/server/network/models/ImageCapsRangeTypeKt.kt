/*
 * Copies both bounds from the model range unchanged; the noise reduction and white balance
 * converters use it.
 */
@file:JvmName("ImageCapsRangeTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsRange

fun ImageCapsRange.toImageCapsRangeType() =
        ImageCapsRangeType(
            min = this.min,
            max = this.max
        )
