package io.swagger.server.network.models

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
