/*
 * Maps a Bookmark model onto BookmarkType through a single extension function.
 */
@file:JvmName("BookmarkTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Bookmark
import io.swagger.server.network.SafeUnbox

/**
 * Only id, begin and end pass through SafeUnbox.safe; name, camera, kind and uuid strings are
 * assigned directly and may stay null.
 */
fun Bookmark.toBookmarkType(): BookmarkType {
    return BookmarkType(
    id = SafeUnbox.safe(this.id),
    begin = SafeUnbox.safe(this.begin),
    end = SafeUnbox.safe(this.end),
    name = this.name,
    cameraUid = this.cameraUid,
    cameraName = this.cameraName,
    kind = this.kind,
    uuid = this.uuid
    )
}
