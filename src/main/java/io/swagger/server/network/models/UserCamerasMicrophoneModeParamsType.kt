/*
 * Microphone settings in which every field is nullable, and the mode is a typed enum whose
 * constants carry their wire strings.
 */
package io.swagger.server.network.models

data class UserCamerasMicrophoneModeParamsType(
    val enabled: Boolean?,
    val mode: ModeEnum?,
    val stream: Int?,
    val volume: Int?,
    val noiseReduction: Boolean?,
    val input: Int?
) {

    enum class ModeEnum(val value: String) {

        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns null when search is null or matches no constant's value exactly; the match
             * is case-sensitive, so "Always_On" gives null.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}
