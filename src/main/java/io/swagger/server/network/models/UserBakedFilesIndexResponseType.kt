/*
 * Converts a server-model page of a user's baked files into a serializable network type, passing
 * offset, limit and total through SafeUnbox.safe into plain Ints.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserBakedFilesIndexResponse
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

data class UserBakedFilesIndexResponseType (
        val status: String? = null,

        val offset: Int = 0,

        val limit: Int = 0,

        val total: Int = 0,

        val bakedFiles: List<BakedFileType> = emptyList()
): Serializable

/**
 * Unlike the time-offset index, a null bakedFiles list becomes an empty list here, so this type
 * never holds null files.
 */
fun UserBakedFilesIndexResponse.toUserBakedFilesIndexResponseType() =
    UserBakedFilesIndexResponseType(
        status = status,
        offset = SafeUnbox.safe(offset),
        limit = SafeUnbox.safe(limit),
        total = SafeUnbox.safe(total),
        bakedFiles = bakedFiles?.map { it.toBakedFileType() }.orEmpty()
    )
