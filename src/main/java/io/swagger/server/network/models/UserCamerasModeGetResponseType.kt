/*
 * Serializable response with a status and a nullable typed mode, both defaulting to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasModeGetResponseType(
    val status: String? = null,
    val mode: ModeEnum?             = null
) : Serializable {

    enum class ModeEnum(val value: String) {

        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Looks up the constant by its exact, case-sensitive wire string, and returns null for
             * null or unmatched input.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}
