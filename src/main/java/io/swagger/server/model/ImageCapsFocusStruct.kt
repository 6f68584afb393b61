/*
 * Models focus capabilities: the "modes" JSON array maps to a list of ModesEnum, which the nested
 * Adapter converts by exact string match.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class ImageCapsFocusStruct (
    @SerializedName("modes")
    val modes: List<ModesEnum>? = null
) {

    @JsonAdapter(ModesEnum.Adapter::class)
    enum class ModesEnum(val value: String) {
        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO");

        class Adapter : TypeAdapter<ModesEnum>() {
            /**
             * The match is case-sensitive, so "MANUAL" gives MANUAL, but "manual" matches no
             * constant.
             */
            override fun read(jsonReader: JsonReader): ModesEnum? {
                val value = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return ModesEnum.values().firstOrNull { it.value == value }
            }

            /**
             * Writes value, which is the same text as the constant's name.
             */
            override fun write(jsonWriter: JsonWriter, enum: ModesEnum) {
                jsonWriter.value(enum.value)
            }
        }
    }
}
