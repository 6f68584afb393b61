/*
 * Models a device's image-flip capabilities for Gson: the "styles" JSON array becomes a list of
 * StylesEnum values, each converted by the nested Adapter through its exact string.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class ImageCapsFlipStruct (
    @SerializedName("styles")
    val styles: List<StylesEnum>? = null
) {

    /**
     * This annotation makes Gson use Adapter for every StylesEnum, including each element of
     * styles, instead of its default enum handling.
     */
    @JsonAdapter(StylesEnum.Adapter::class)
    enum class StylesEnum(val value: String) {
        NONE("NONE"),
        CENTER("CENTER"),
        LEFTRIGHT("LEFTRIGHT"),
        ROTATE_LEFTRIGHT("ROTATE_LEFTRIGHT"),
        ROTATE("ROTATE"),
        ROTATE_CENTER("ROTATE_CENTER"),
        UPDOWN("UPDOWN"),
        ROTATE_UPDOWN("ROTATE_UPDOWN");

        class Adapter : TypeAdapter<StylesEnum>() {
            override fun read(jsonReader: JsonReader): StylesEnum? {
                val value = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return StylesEnum.values().firstOrNull { it.value == value }
            }

            /**
             * Writes the constant's value string, which equals its name, so ROTATE_CENTER is
             * written as "ROTATE_CENTER".
             */
            override fun write(jsonWriter: JsonWriter, enum: StylesEnum) {
                jsonWriter.value(enum.value)
            }
        }
    }
}
