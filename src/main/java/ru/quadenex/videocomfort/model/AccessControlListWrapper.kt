/*
 * Declares a permission check and the full set of permission keys. Each key carries the string
 * that names the permission in data.
 */
package ru.quadenex.videocomfort.model

interface AccessControlListWrapper {

    /**
     * Reports whether the given permission is granted. How that is decided is left to each
     * implementation.
     */
    fun hasAccess(accessControl: AccessControl): Boolean

    /**
     * Each constant's value is its string form. Most values are the lower-case constant name,
     * while the tenant permissions use a dotted key form instead.
     */
    enum class AccessControl(val value: String) {
        CREATE_BOOKMARKS("create_bookmarks"),
        CREATE_VIDEOS("create_videos"),
        DELETE_CAMERAS("delete_cameras"),
        DOWNLOAD_VIDEOS("download_videos"),
        MANAGE_CAMERA_COORD("manage_camera_coord"),
        MANAGE_CAMERA_FLIP("manage_camera_flip"),
        MANAGE_CAMERA_MICROPHONE("manage_camera_microphone"),
        MANAGE_CAMERA_NAME("manage_camera_name"),
        MANAGE_CAMERA_PUBLISHING("manage_camera_publishing"),
        MANAGE_CAMERA_RECORDING("manage_camera_recording"),
        MANAGE_CAMERA_SHARE("manage_camera_share"),
        MANAGE_CAMERA_TAGS("manage_camera_tags"),
        MANAGE_CAMERA_TARIFF("manage_camera_tariff"),
        MANAGE_CAMERA_TIME_SETTINGS("manage_camera_time_settings"),
        MANAGE_CAMERA_TRANSMISSION("manage_camera_transmission"),
        MANAGE_CAMERA_TRIGGERS("manage_camera_triggers"),
        MANAGE_CAMERA_VIDEO_SETTINGS("manage_camera_video_settings"),
        MANAGE_CAMERA_WATERMARK("manage_camera_watermark"),
        MANAGE_CAMERAS("manage_cameras"),
        MANAGE_USER_GROUP_IPS("manage_user_group_ips"),
        MANAGE_USERS("manage_users"),
        PTT("ptt"),
        PTZ("ptz"),
        REGISTER_CAMERAS("register_cameras"),
        RESET_PASSWORD("reset_password"),
        WATCH_ARCHIVE("watch_archive"),
        WATCH_LIVE("watch_live"),
        /**
         * The two tenant permissions use "key.b2b.tenants" prefixed values, unlike the other
         * entries.
         */
        READ_TENANTS("key.b2b.tenants.read"),
        MANAGE_TENANTS("key.b2b.tenants.manage")
    }
}
