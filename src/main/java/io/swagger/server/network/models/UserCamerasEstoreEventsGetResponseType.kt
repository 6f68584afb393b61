/*
 * Holds a paged list of estore events in serializable, type-safe form, and Java callers reach the
 * extension converter through the static to method in the companion.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse
import java.io.Serializable

/**
 * Every field defaults to null, so a partially filled response can still be built.
 */
class UserCamerasEstoreEventsGetResponseType(
        val status: String? = null,
        val page: Int? = null,
        val perPage: Int? = null,
        val totalPages: Int? = null,
        val totalCount: Int? = null,
        val events: List<EstoreEventType>? = null
): Serializable {
    companion object {
        /**
         * Converts UserCamerasEstoreEventsGetResponse to its type-safe equivalent.
         */
        @JvmStatic fun to(oldResponse: UserCamerasEstoreEventsGetResponse): UserCamerasEstoreEventsGetResponseType = oldResponse.toUserCamerasEstoreEventsGetResponseType()
    }
}
