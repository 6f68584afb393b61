/*
 * Bookmark update parameters, where every field is optional and defaults to null.
 */
package io.swagger.server.network.models.body

data class UserBookmarksUpdateParamsType(
    var begin: Double? = null,
    var end: Double? = null,
    var name: String? = null
)
