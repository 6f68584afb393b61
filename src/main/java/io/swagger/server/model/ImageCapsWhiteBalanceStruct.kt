/*
 * Holds white-balance capabilities that Gson reads from JSON: the supported modes and the red and
 * blue gain ranges. Each is nullable and null when its key is missing. Mode strings use
 * ModesEnum's own adapter both ways.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * ImageCapsWhiteBalanceStruct
 */

data class ImageCapsWhiteBalanceStruct (

    @SerializedName("modes")
    val modes: List<ModesEnum>? = null,

    @SerializedName("gain_red")
    val gainRed: ImageCapsRange? = null,

    @SerializedName("gain_blue")
    val gainBlue: ImageCapsRange? = null
) {

    /**
    * Values: AUTO,MANUAL,SEMIAUTO
    */

    @JsonAdapter(ModesEnum.Adapter::class)
    enum class ModesEnum(val value: String){

        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO");

        class Adapter : TypeAdapter<ModesEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: ModesEnum) {
                // Writes the value string rather than the constant name.
                jsonWriter.value(enumeration.value)
            }
    
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): ModesEnum? {
                // Matching is exact and case-sensitive, so "auto" gives null.
                val value = jsonReader.nextString()
                // A mode this app doesn't know reads as null rather than failing the whole reply.
                return ModesEnum.values().firstOrNull{it.value == value}
            }
        }
    }

}
