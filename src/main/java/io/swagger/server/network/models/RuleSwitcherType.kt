/*
 * Holds three nullable on/off switches as a serializable data class. Each switch is backed by an
 * enum whose string value is the wire text, and each enum's companion `from` turns such text back
 * into a constant.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class RuleSwitcherType (

    var pushes: PushesEnum? = null,

    var microphone: MicrophoneEnum? = null,

    var transmission: TransmissionEnum? = null

) : Serializable {

    enum class PushesEnum(val value: String) {

        ON("on"),

        OFF("off");

        companion object {
            /**
             * Matching is exact and case-sensitive, so null or any text other than "on" or "off"
             * yields null rather than an error.
             */
            fun from(search: String?): PushesEnum? {
                return values().firstOrNull { it.value == search }
            }
        }
    }

    enum class MicrophoneEnum(val value: String) {

        ON("on"),

        OFF("off");

        companion object {
            fun from(search: String?): MicrophoneEnum? {
                return values().firstOrNull { it.value == search }
            }
        }
    }

    enum class TransmissionEnum(val value: String) {

        ON("on"),

        OFF("off");

        companion object {
            fun from(search: String?): TransmissionEnum? {
                return values().firstOrNull { it.value == search }
            }
        }
    }
}
