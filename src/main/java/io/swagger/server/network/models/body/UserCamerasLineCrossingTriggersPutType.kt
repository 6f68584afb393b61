/*
 * Describes the request body that sets a line-crossing trigger: a mode, a crossing direction, the
 * two line endpoints, a preset name and a schedule, all of them optional. Each nested enum keeps
 * its wire string in value, and its companion from looks up that string.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.ScheduleStructType

import java.io.Serializable

data class UserCamerasLineCrossingTriggersPutType (

    var mode: ModeEnum? = null,

    var direction: DirectionEnum? = null,

    var lineBegin: CoordinatesType? = null,

    var lineEnd: CoordinatesType? = null,

    var presetName: String? = null,

    var schedule: ScheduleStructType? = null
): Serializable {

    /**
     * Values: ALWAYS_ON,ALWAYS_OFF,SCHEDULE
     */
    enum class ModeEnum(val value: String) {
        /**
         * The mode wire strings are lowercase, while the direction strings match their constant
         * names exactly.
         */
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        /**
         * from returns null for null and for any string that does not match a value exactly. The
         * match is case-sensitive, so "ALWAYS_ON" gives null and "always_on" gives ALWAYS_ON.
         */
        companion object {
            /**
             * create enum item from string
             */
            fun from(search: String?): ModeEnum? = values().firstOrNull { it.value == search }
        }
    }

    /**
     * Values: LEFT_TO_RIGHT,RIGHT_TO_LEFT,ANY
     */
    enum class DirectionEnum(val value: String) {
        LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        ANY("ANY");

        companion object {
            /**
             * create enum item from string
             */
            fun from(search: String?): DirectionEnum? = values().firstOrNull { it.value == search }
        }
    }
}
