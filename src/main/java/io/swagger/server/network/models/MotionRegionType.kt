/*
 * Serializable motion region bounded by two corner coordinates, with an optional color and preset
 * name.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionRegionType(
    val bottomLeft: CoordinatesType? = null,
    val topRight: CoordinatesType? = null,
    val color: MotionRegionType.ColorEnum? = null,
    var presetName: String? = null
) : Serializable {

    enum class ColorEnum(val value: String) {
        GREEN("green"), BLUE("blue"), YELLOW("yellow");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Green" or a null search returns null.
             */
            fun from(search: String?): MotionRegionType.ColorEnum? = MotionRegionType.ColorEnum.values().find {
                it.value == search
            }
        }
    }
}
