/*
 * Holds the network form of sound trigger settings: a mode, a day interval, day and night
 * sensitivities, and a schedule. Every field is nullable and may be absent. ModeEnum pairs each
 * mode with its wire string.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SoundTriggerSettingsType(

        var mode: ModeEnum? = null,
        var dayInterval: TriggerSettingsIntervalType? = null,
        var daySensitivity: Int? = null,
        var nightSensitivity: Int? = null,
        var schedule: ScheduleStructType? = null

) : Serializable {

enum class ModeEnum(val value: String){

    ALWAYS_ON("always_on"),
    ALWAYS_OFF("always_off"),
    SCHEDULE("schedule");

    companion object {
        /**
         * Scans the values in order and matches the exact, case-sensitive string. A null or
         * unknown search, such as "Always_On", returns null instead of throwing.
         */
        fun from(search: String?): ModeEnum? {
            for (me in values()) {
                if (me.value == search) {
                    return me
                }
            }
            return null
        }
    }
}

}
