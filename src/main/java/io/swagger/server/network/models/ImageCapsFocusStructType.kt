/*
 * Lists the focus modes a camera supports.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsFocusStructType(

    val modes: List<ModesEnumType>?
) : Serializable {

    /**
     * Values equal the constant names, and modes with no match are dropped during mapping.
     */
    enum class ModesEnumType(val value: String) {
        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO")
    }
}
