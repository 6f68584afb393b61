package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Paged list of estore events.
 * @param page The page number
 * @param perPage Number of events on a page
 * @param totalPages Total number of pages
 * @param totalCount Total number of events
 */
data class UserCamerasEstoreEventsGetResponse (

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("per_page")
    val perPage: Int? = null,

    @SerializedName("total_pages")
    val totalPages: Int? = null,

    @SerializedName("total_count")
    val totalCount: Int? = null,

    @SerializedName("events")
    val events: List<EstoreEvent>? = null

)
