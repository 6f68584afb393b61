/*
 * Serializable response holding a status and a nullable list of bookmarks.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserBookmarksIndexResponseType(
    val status: String? = null,
    val bookmarks: List<BookmarkType>? = listOf()
) : Serializable
