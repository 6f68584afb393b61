/*
 * Holds the JSON body for registering a device push token, with each nullable field mapped by Gson
 * through its SerializedName key. Both nested enums store their lowercase wire string in value.
 * Their TypeAdapters write that string and read it back through the companion from lookup, so
 * constant names never appear in the JSON.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class PushTokenRegistrationParams (

    @SerializedName("environment")
    val environment: PushTokenRegistrationParams.EnvironmentEnum? = null,

    @SerializedName("appid")
    val appid: kotlin.String? = null,

    @SerializedName("platform")
    val platform: PushTokenRegistrationParams.PlatformEnum? = null,

    @SerializedName("device_id")
    val deviceId: kotlin.String? = null,

    @SerializedName("token")
    val token: kotlin.String? = null

) {

    /**
     * Values: PRODUCTION,STAGING,DEVELOPMENT
     */

    @JsonAdapter(EnvironmentEnum.Adapter::class)
    enum class EnvironmentEnum(val value: kotlin.String){

        PRODUCTION("production"),
        STAGING("staging"),
        DEVELOPMENT("development");

        class Adapter : TypeAdapter<EnvironmentEnum>() {
            /**
             * Emits the value string, so STAGING is written as "staging".
             */
            override fun write(jsonWriter: JsonWriter, enum: EnvironmentEnum){
              jsonWriter.value(enum.value)
            }

            override fun read(jsonReader: JsonReader): EnvironmentEnum {
                // from returns null for any string other than the three exact values, such as
                // "Production", so the !! makes reading throw a NullPointerException.
                return EnvironmentEnum.from(jsonReader.nextString())!!
            }
        }

        /**
         * The lookup is a case-sensitive linear scan of values(), and a null source matches
         * nothing.
         */
        companion object {
            /**
             * Returns the constant whose value equals [source], null otherwise.
             */
            fun from(source: kotlin.String?): EnvironmentEnum? = values().find { it.value == source }
        }
    }

    /**
     * Values: ANDROID,IOS
     */

    @JsonAdapter(PlatformEnum.Adapter::class)
    enum class PlatformEnum(val value: kotlin.String){

        ANDROID("android"),
        IOS("ios");

        class Adapter : TypeAdapter<PlatformEnum>() {
            override fun write(jsonWriter: JsonWriter, enum: PlatformEnum){
              jsonWriter.value(enum.value)
            }

            override fun read(jsonReader: JsonReader): PlatformEnum {
                // Only "android" or "ios" parse here; any other string makes from return null and
                // the !! throw.
                return PlatformEnum.from(jsonReader.nextString())!!
            }
        }

        companion object {
            /**
             * Returns the constant whose value equals [source], null otherwise.
             */
            fun from(source: kotlin.String?): PlatformEnum? = values().find { it.value == source }
        }
    }

}
