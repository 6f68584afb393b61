package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * @param stream A semantic stream number.
 */
data class UserCamerasModePutParams (

    @SerializedName("mode")
    val mode: ModeEnum?,

    @SerializedName("stream")
    val stream: Int?

) {

    /**
    * Camera recording mode.
    * Values: ALWAYS_ON, ALWAYS_OFF, SCHEDULE
    */
    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: kotlin.String) {

        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            /**
             * Returns null for a null or unmatched value; matching is exact and case-sensitive, so
             * "ALWAYS_ON" matches nothing.
             */
            fun from(value: kotlin.String?): ModeEnum? = ModeEnum.values().firstOrNull { it.value == value }
        }

        class Adapter : TypeAdapter<ModeEnum>() {
            override fun read(jsonReader: JsonReader): ModeEnum? {
                val s = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return ModeEnum.values().firstOrNull { it.value == s }
            }

            override fun write(jsonWriter: JsonWriter, enum: ModeEnum) {
                // Writes the wire string, so SCHEDULE becomes "schedule" and reads back unchanged.
                jsonWriter.value(enum.value)
            }
        }
    }

}
