/*
 * Holds constant string keys, such as page, per_page and camera_uids, in the nested Keys object so
 * that code can refer to them by name instead of as literals.
 */
package io.swagger.server.network.repository

object ApiConstants {

    object Keys{
        const val MODE = "mode"
        const val KIND = "kind"
        const val FAVORITE = "favorite"
        const val NAMES = "names"
        const val TAGS = "tags"
        const val PAGE = "page"
        const val PER_PAGE = "per_page"
        const val CAMERA_UIDS = "camera_uids"
        const val CAMERA_GROUPS = "camera_groups"
    }
}
