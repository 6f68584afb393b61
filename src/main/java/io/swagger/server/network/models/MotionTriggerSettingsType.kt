/*
 * Motion trigger settings in network form, as nullable serializable fields, with two enums that
 * turn wire strings into constants through their from lookups.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionTriggerSettingsType(

    val mode: ModeEnum? = null,

    val audible: Boolean? = null,

    val switch: SwitchEnum? = null,

    val dayInterval: TriggerSettingsIntervalType? = null,

    val regions: List<MotionDetectionRegionType> = emptyList(),

    val schedule: ScheduleStructType? = null
) : Serializable {
    enum class ModeEnum(val value: String) {

        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            /**
             * Exact, case-sensitive match on value: "always_on" gives ALWAYS_ON, while
             * "ALWAYS_ON", an unknown string or null gives null.
             */
            fun from(search: String?): ModeEnum? =
                values().find { it.value == search }
        }
    }

    enum class SwitchEnum(val value: String) {

        OFF("OFF"),

        AUTO("AUTO"),

        SCHEDULED("SCHEDULED");

        companion object {
            /**
             * Values here are upper-case, so "OFF" gives OFF but "off" gives null.
             */
            fun from(search: String?): SwitchEnum? =
                values().find { it.value == search }
        }
    }
}
