package io.swagger.server.network.models.body

/**
 * Only hasFlash, flashVersion, cameraUids and files may be null.
 */
class UserFeedbacksPostV2ParamsType(
        val source: UserFeedbacksPostV2ParamsType.SourceEnum,
        val platform: String, // Platform id
        val os: String, // OS name
        val firstName: String,
        val lastName: String,
        val topicText: String,
        val body: String,
        val phone: String,
        val resolution: String, // Screen resolution
        val hasFlash: Boolean?,
        val flashVersion: String?, // Flash player version
        val cameraUids: List<String>?, // Array of camera identifiers
        val files: List<UserFeedbacksPostV2ParamsFilesType>? // Array of objects describing files
) {

    enum class SourceEnum(val value: String) {
        MOBILE("mobile"),
        WEB("web");


        companion object {
            /**
             * Exact, case-sensitive match on value, so "Web" or null returns null.
             */
            fun from(search: String?): SourceEnum? {
                for (se in values()) if (se.value == search) return se
                return null
            }
        }
    }
}
