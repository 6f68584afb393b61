package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsFocusStruct

fun ImageCapsFocusStruct.toImageCapsFocusStructType(): ImageCapsFocusStructType =
    ImageCapsFocusStructType(
        modes?.mapNotNull { mode ->
            // Crosses by wire value; a mode read as null (unknown to the app) is left out.
            ImageCapsFocusStructType.ModesEnumType.values().firstOrNull { it.value == mode?.value }
        }
    )
