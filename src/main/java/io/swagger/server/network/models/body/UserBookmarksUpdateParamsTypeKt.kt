/*
 * Copies the three bookmark update fields one-to-one into a new server model, nulls included.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserBookmarksUpdateParams

fun UserBookmarksUpdateParamsType.toUserBookmarksUpdateParams(): UserBookmarksUpdateParams =
    UserBookmarksUpdateParams().also {
        it.begin = this.begin
        it.end = this.end
        it.name = this.name
    }
