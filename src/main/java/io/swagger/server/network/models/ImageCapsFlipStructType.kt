/*
 * Lists the image flip styles a camera supports, as app-side enum values.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsFlipStructType(

    val styles: List<StylesTypeEnum>?
) : Serializable {

    /**
     * Each value equals its constant's name, and mapping matches on it, so styles with no match
     * are dropped.
     */
    enum class StylesTypeEnum(val value: String) {
        NONE("NONE"),
        CENTER("CENTER"),
        LEFTRIGHT("LEFTRIGHT"),
        ROTATE_LEFTRIGHT("ROTATE_LEFTRIGHT"),
        ROTATE("ROTATE"),
        ROTATE_CENTER("ROTATE_CENTER"),
        UPDOWN("UPDOWN"),
        ROTATE_UPDOWN("ROTATE_UPDOWN")
    }
}
