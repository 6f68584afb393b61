/*
 * Converts the generated bookmarks index response into its serializable counterpart.
 */
@file:JvmName("UserBookmarksIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserBookmarksIndexResponse

fun UserBookmarksIndexResponse.toUserBookmarksIndexResponseType(): UserBookmarksIndexResponseType =
    UserBookmarksIndexResponseType(
        status = this.status,
        bookmarks = this.bookmarks?.map { it.toBookmarkType() } ?: listOf<BookmarkType>()
    )
