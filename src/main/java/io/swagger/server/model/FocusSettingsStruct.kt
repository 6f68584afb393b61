/*
 * Carries one focus mode that Gson reads from and writes to JSON under the key "mode". The enum's
 * own adapter maps each constant to and from its string value, so the JSON text comes from value
 * and not from the constant name.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

data class FocusSettingsStruct (
  /* Focus mode */
  @SerializedName("mode")
  val mode: FocusSettingsStruct.ModeEnum? = null
) {

  /**
   * Focus mode
   * Values: AUTO,MANUAL,SEMIAUTO
   */
  
  @JsonAdapter(ModeEnum.Adapter::class)
  enum class ModeEnum(val value: String) {
    AUTO("AUTO"),
    MANUAL("MANUAL"),
    SEMIAUTO("SEMIAUTO");

    class Adapter : TypeAdapter<FocusSettingsStruct.ModeEnum>() {
      @Throws(IOException::class)
      override fun write(jsonWriter: JsonWriter, enumeration: FocusSettingsStruct.ModeEnum) {
        // Writes the string held in value, for example "SEMIAUTO" for SEMIAUTO.
        jsonWriter.value(enumeration.value)
      }

      @Throws(IOException::class)
      override fun read(jsonReader: JsonReader): FocusSettingsStruct.ModeEnum? {
        // The match is exact and case-sensitive, so "auto" reads as null.
        val value = jsonReader.nextString()
        // A value this app doesn't know reads as null rather than failing the whole reply.
        return values().firstOrNull { it.value == value }
      }
    }
  
}
}
