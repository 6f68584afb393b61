/*
 * Maps each permission constant to its lowercase snake-case string and finds a constant from such
 * a string by scanning all constants in declaration order.
 */
package io.swagger.server.network.models

/**
 * Each constant carries its string in value, and all 37 values differ, so at most one constant can
 * match a given string.
 */
enum class UserPermissionEnum(val value: String) {
    MANAGE_USERS("manage_users"),
    MANAGE_CAMERAS("manage_cameras"),
    MANAGE_CAMERA_TAGS("manage_camera_tags"),
    MANAGE_DVRS("manage_dvrs"),
    MANAGE_USER_GROUP_IPS("manage_user_group_ips"),
    REGISTER_CAMERAS("register_cameras"),
    RESET_PASSWORD("reset_password"),
    UPDATE_PROFILE("update_profile"),
    DELETE_CAMERAS("delete_cameras"),
    WATCH_LIVE("watch_live"),
    WATCH_ARCHIVE("watch_archive"),
    MANAGE_CAMERA_SETTINGS("manage_camera_settings"),
    MANAGE_CAMERA_NAME("manage_camera_name"),
    MANAGE_CAMERA_COORD("manage_camera_coord"),
    MANAGE_CAMERA_TRANSMISSION("manage_camera_transmission"),
    MANAGE_CAMERA_RECORDING("manage_camera_recording"),
    MANAGE_CAMERA_MICROPHONE("manage_camera_microphone"),
    MANAGE_CAMERA_TIME_SETTINGS("manage_camera_time_settings"),
    MANAGE_CAMERA_VIDEO_SETTINGS("manage_camera_video_settings"),
    MANAGE_CAMERA_WATERMARK("manage_camera_watermark"),
    MANAGE_CAMERA_TRIGGERS("manage_camera_triggers"),
    MANAGE_CAMERA_FLIP("manage_camera_flip"),
    MANAGE_CAMERA_PUBLISHING("manage_camera_publishing"),
    MANAGE_CAMERA_TARIFF("manage_camera_tariff"),
    MANAGE_CAMERA_SHARE("manage_camera_share"),
    MANAGE_CLOUD_STORAGE("manage_cloud_storage"),
    MANAGE_CAMERA_OBJECT_TRACKING("manage_camera_object_tracking"),
    CREATE_BOOKMARKS("create_bookmarks"),
    CREATE_VIDEOS("create_videos"),
    DOWNLOAD_VIDEOS("download_videos"),
    pTt("ptt"),
    PTZ("ptz"),
    SMS("sms"),
    FAT_CLIENT("fat_client"),
    VMS_ATTACH("vms_attach"),
    HOUSEHOLD_ADMINISTRATOR("household_administrator"),
    HOUSEHOLD_ASG("household_asg");

    companion object {
        /**
         * Returns the constant whose value equals [value], or null if there is none
         */
        fun fromValue(value: String): UserPermissionEnum? {
            // values() builds a new array on every call, so each lookup costs an array copy plus a
            // linear scan.
            for (b in values()) {
                // The match is exact and case-sensitive: fromValue("ptt") returns pTt, while "PTT"
                // or " ptt" falls through to null.
                if (b.value == value) {
                    return b
                }
            }
            // Reached for empty or unknown strings, so callers have to handle the null result.
            return null
        }
    }
}
