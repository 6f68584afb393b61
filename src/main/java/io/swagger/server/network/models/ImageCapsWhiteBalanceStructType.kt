package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsWhiteBalanceStruct
import java.io.Serializable

/**
 * Modes are enum-typed here, unlike the plain strings used for noise reduction modes.
 */
data class ImageCapsWhiteBalanceStructType(

    val modes: List<ModesEnumType>?,

    val gainRed: ImageCapsRangeType?,

    val gainBlue: ImageCapsRangeType?

) : Serializable {

    /**
     * Each value string equals its constant name.
     */
    enum class ModesEnumType(val value: String) {

        AUTO("AUTO"),

        MANUAL("MANUAL"),

        SEMIAUTO("SEMIAUTO");
    }
}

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
