/*
 * Holds white balance capabilities as known enum modes plus red and blue gain ranges, and converts
 * the model struct into that form.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsWhiteBalanceStruct
import java.io.Serializable

data class ImageCapsWhiteBalanceStructType(

    val modes: List<ModesEnumType>?,

    val gainRed: ImageCapsRangeType?,

    val gainBlue: ImageCapsRangeType?

) : Serializable {

    enum class ModesEnumType(val value: String) {

        AUTO("AUTO"),

        MANUAL("MANUAL"),

        SEMIAUTO("SEMIAUTO");
    }
}

/**
 * Modes cross by wire value; modes this app doesn't know (read as null) are left out.
 */
fun ImageCapsWhiteBalanceStruct.toImageCapsWhiteBalanceStructType(): ImageCapsWhiteBalanceStructType {
    // Each mode is matched against the enum's string values, keeping order and duplicates:
    // [MANUAL, null, AUTO] gives [MANUAL, AUTO]; a null list stays null rather than becoming
    // empty.
    return ImageCapsWhiteBalanceStructType(
        modes = modes?.mapNotNull { mode ->
            ImageCapsWhiteBalanceStructType.ModesEnumType.values().firstOrNull { it.value == mode?.value }
        },
        gainRed = gainRed?.toImageCapsRangeType(),
        gainBlue = gainBlue?.toImageCapsRangeType(),
    )
}
