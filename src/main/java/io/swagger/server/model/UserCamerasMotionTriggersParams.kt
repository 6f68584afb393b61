/*
 * Holds a camera's motion trigger settings as a Serializable data class that Gson maps by the
 * snake_case names. The nested ModeEnum pairs each constant with its wire string. The Adapter
 * attached through @JsonAdapter reads strings via from() and writes each constant's value.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * Motion trigger parameters of a camera.
 */
data class UserCamerasMotionTriggersParams (

    @SerializedName("mode")
    val mode: ModeEnum? = null,

    @SerializedName("general_preset_name")
    val generalPresetName: kotlin.String? = null,

    @SerializedName("regions")
    val regions: List<MotionRegion>? = null,

    @SerializedName("schedule")
    val schedule: ScheduleStruct? = null

) : Serializable {

    /**
    * Motion trigger mode applied to all motion zones.
    * Values: ALWAYS_ON, ALWAYS_OFF, SCHEDULE
    */
    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: kotlin.String) {

        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            /**
             * Lets Java callers use ModeEnum.from without going through the Companion object.
             */
            @JvmStatic
            fun from(source: kotlin.String?): ModeEnum? {
                // Exact, case-sensitive match; a null or unmatched source yields null.
                val mode = values().firstOrNull { it.value == source }
                return mode
            }
        }

        class Adapter : TypeAdapter<ModeEnum>() {
            override fun read(jsonReader: JsonReader): ModeEnum {
                val s = jsonReader.nextString()
                // An unmatched string makes from return null, so !! throws and the whole parse
                // fails.
                return ModeEnum.from(s)!!
            }

            override fun write(jsonWriter: JsonWriter, enum: ModeEnum) {
                // Writes the wire string, e.g. SCHEDULE becomes "schedule".
                jsonWriter.value(enum.value)
            }
        }
    }

}
