/*
 * Maps line-crossing trigger settings between the server model LineCrossingTriggerSettings and the
 * serializable LineCrossingTriggerSettingsType, in both directions. Enums cross over by their
 * string values, matched by each side's own lookup, while line endpoints and the schedule are
 * converted by their own extension functions and stay null when absent. The companion from gives
 * Java callers a static entry to the model-to-type path.
 */
package io.swagger.server.network.models

import io.swagger.server.model.LineCrossingTriggerSettings
import java.io.Serializable

fun LineCrossingTriggerSettings.toLineCrossingTriggerSettingsType(): LineCrossingTriggerSettingsType {

    // Mode and direction go through their string value, so a model value with no matching entry in
    // ModeEnum or DirectionEnum becomes null here instead of failing the conversion.
    return LineCrossingTriggerSettingsType(
        mode = LineCrossingTriggerSettingsType.ModeEnum.from(mode?.value),
        audible = isAudible,
        sensitivity = sensitivity,
        direction = LineCrossingTriggerSettingsType.DirectionEnum.from(direction?.value),
        lineBegin = lineBegin?.toCoordinatesType(),
        lineEnd = lineEnd?.toCoordinatesType(),
        schedule = schedule?.toScheduleStructType()
    )
}


fun LineCrossingTriggerSettingsType.toLineCrossingTriggerSettings(): LineCrossingTriggerSettings {

    // Builds the model through its no-argument constructor and setters, copying each of the seven
    // fields, nulls included.
    val settings = LineCrossingTriggerSettings()

    settings.mode = LineCrossingTriggerSettings.ModeEnum.fromValue(this.mode?.value)
    settings.setAudible(this.audible)
    settings.sensitivity = this.sensitivity

    settings.direction = LineCrossingTriggerSettings.DirectionEnum.fromValue(this.direction?.value)
    settings.lineBegin = this.lineBegin?.toCoordinates()
    settings.lineEnd = this.lineEnd?.toCoordinates()

    settings.schedule = this.schedule?.toScheduleStruct()

    return settings
}


data class LineCrossingTriggerSettingsType(
    var mode: ModeEnum? = null,
    var audible: Boolean? = null,
    var sensitivity: Int? = null,
    var direction: DirectionEnum? = null,
    var lineBegin: CoordinatesType? = null,
    var lineEnd: CoordinatesType? = null,
    var schedule: ScheduleStructType? = null,
    
) : Serializable {


    companion object {

        @JvmStatic
        fun from(settings: LineCrossingTriggerSettings):
                LineCrossingTriggerSettingsType {
            return settings.toLineCrossingTriggerSettingsType()
        }
    }

    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {

            /**
             * Comparison is case-sensitive: "ALWAYS_ON" finds nothing because the stored value is
             * "always_on", and the result is null.
             */
            fun from(search: String?): ModeEnum? {
                return values().firstOrNull {
                    it.value == search
                }
            }
        }
    }

    enum class DirectionEnum(val value: String) {
        LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        ANY("ANY");

        companion object {

            @JvmStatic
            fun from(search: String?): DirectionEnum? {
                return values().firstOrNull {
                    it.value == search
                }
            }
        }
    }
}
