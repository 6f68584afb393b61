package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsFocusStruct

fun ImageCapsFocusStruct.toImageCapsFocusStructType(): ImageCapsFocusStructType =
    ImageCapsFocusStructType(
        modes?.map {
            // valueOf throws IllegalArgumentException for any mode without a matching constant.
            ImageCapsFocusStructType.ModesEnumType.valueOf(it.value)
        }
    )
