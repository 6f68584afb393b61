/*
 * Gson model for the body of a user feedback post: it carries device details, contact details, the
 * message, camera ids and attached files. Each JSON key is bound to its property by
 * @SerializedName. The nested SourceEnum is tied to its own Adapter through @JsonAdapter, so
 * "source" travels as a lowercase string, not as a constant name. No property has a default, so
 * Kotlin callers must pass every argument, even if it is null.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class UserFeedbacksPostV2Params (

    @SerializedName("source")
    val source: SourceEnum?,

    @SerializedName("platform")
    val platform: String?,

    @SerializedName("os")
    val os: String?,

    @SerializedName("has_flash")
    val hasFlash: Boolean?,

    @SerializedName("flash_version")
    val flashVersion: String?,

    @SerializedName("resolution")
    val resolution: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("topic_text")
    val topicText: String?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("camera_uids")
    val cameraUids: List<String>?,

    @SerializedName("files")
    val files: List<UserFeedbacksPostV2ParamsFiles>?
) {

    /**
    * Values: mobile,web
    */
    @JsonAdapter(SourceEnum.Adapter::class)
    enum class SourceEnum(val value: kotlin.String) {
        MOBILE("mobile"),
        WEB("web");

        @Suppress("UnsafeCallOnNullableType")
        class Adapter : TypeAdapter<SourceEnum>() {
            /**
             * A string that matches no constant, such as "desktop", makes from return null, and
             * the !! then throws NullPointerException.
             */
            override fun read(jsonReader: JsonReader): SourceEnum = SourceEnum.from(jsonReader.nextString())!!
            override fun write(jsonWriter: JsonWriter, enum: SourceEnum) {
                // Writes the lowercase value, so WEB is written as "web".
                jsonWriter.value(enum.value)
            }
        }

        companion object {
            /**
             * Returns the constant whose [value] equals [source], null otherwise.
             */
            fun from(source: String?): SourceEnum? {
                // Case-sensitive match over both constants, so "Web" or null gives null.
                return values().find { it.value == source }
            }
        }
    }
}
