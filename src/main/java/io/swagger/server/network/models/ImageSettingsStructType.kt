/*
 * Converts between the server model ImageSettingsStruct and the serializable
 * ImageSettingsStructType, carrying the flip style across as its string value and back into the
 * enum.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageSettingsStruct
import java.io.Serializable

fun ImageSettingsStructType.mapTo(): ImageSettingsStruct {
    return ImageSettingsStruct(flipStyle?.value)
}

fun ImageSettingsStruct.toImageSettingsStructType(): ImageSettingsStructType {
    return ImageSettingsStructType(
        flipStyle = ImageSettingsStructType.FlipStyleEnumType.from(flipStyle),
    )
}

data class ImageSettingsStructType(
    val flipStyle: FlipStyleEnumType? = null,
) : Serializable {

    
    enum class FlipStyleEnumType(val value: String) {
        NONE("NONE"),
        LEFTRIGHT("LEFTRIGHT"),
        UPDOWN("UPDOWN"),
        CENTER("CENTER");
    
        companion object {
    
            /**
             * Matches exactly on the string value, so null or any unlisted string such as "none"
             * yields null rather than throwing.
             */
            fun from(search: String?): FlipStyleEnumType? {
                return values().firstOrNull {
                    it.value == search
                }
            }
        }
    }
}
