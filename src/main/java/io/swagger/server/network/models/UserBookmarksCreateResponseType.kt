/*
 * Converts a server-model bookmark creation response into a serializable network type, converting
 * the nested bookmark and estore event.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserBookmarksCreateResponse
import java.io.Serializable

/**
 * With no defaults, every field must be passed; a null bookmark or event in the model stays null.
 */
data class UserBookmarksCreateResponseType (
        val status: String?,

        val bookmark: BookmarkType?,

        val estoreEvent: EstoreEventType?
): Serializable

fun UserBookmarksCreateResponse.toUserBookmarksCreateResponseType() =
    UserBookmarksCreateResponseType(
        status = status,
        bookmark = bookmark?.toBookmarkType(),
        estoreEvent = estoreEvent?.toEstoreEventType()
    )
