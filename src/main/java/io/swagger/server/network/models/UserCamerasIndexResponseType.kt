/*
 * Serializable, type-safe page of cameras with a last-page check and a shared empty placeholder
 * response.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasIndexResponse
import java.io.Serializable

data class UserCamerasIndexResponseType (
    val status: UserCamerasIndexResponse.StatusEnum? = null,
    val page: Int,
    val perPage: Int,
    val totalPages: Int,
    val totalCount: Int,
    val cameras: List<CameraType>?
) : Serializable {

    fun isLastPage(): Boolean {
        // For example, page 3 of 3 reports true, and any page number past totalPages also counts
        // as the last page.
        return page >= totalPages
    }

    companion object {

        /**
         * Empty response whose page counters mark it as the last page.
         */
        val FAKE_LAST_PAGE_RESPONSE by lazy {
            // All counters are zero, so isLastPage returns true because 0 >= 0, and lazy builds
            // this single instance on first access.
            UserCamerasIndexResponseType(
                    null, 0, 0, 0, 0, listOf())
        }
    }
}
