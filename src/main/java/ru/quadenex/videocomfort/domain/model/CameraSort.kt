/*
 * Defines the camera sort orders, each tied to a string key that it can be looked up by.
 */
package ru.quadenex.videocomfort.domain.model

enum class CameraSort(val key: String) {
    NAME_ASC("name_asc"),
    NAME_DESC("name_desc"),
    CREATED_AT_ASC("created_at_asc"),
    CREATED_AT_DESC("created_at_desc"),
    IS_ONLINE_ASC("is_online_asc"),
    IS_ONLINE_DESC("is_online_desc");

    companion object {
        /**
         * Returns null for a null or unknown key. Matching is exact and case-sensitive.
         */
        @JvmStatic
        fun from(key: String?): CameraSort? = values().find { it.key == key }
    }
}
