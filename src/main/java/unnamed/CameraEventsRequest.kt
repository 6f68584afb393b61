/*
 * Builds a request for a page of stored camera events and posts it through UsercamerasApi as a map
 * body. The factory starts from one camera uid and the end of a TimeRange. The public constructor
 * takes every filter directly. Both routes pass the timestamp through applyBefore. execute sends
 * count, before, camera uids and kinds, and returns the response body, which may be null.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse
import ru.quadenex.videocomfort.screens.video.TimeRange
import java.io.IOException

internal class CameraEventsRequest private constructor(
    private val api: UsercamerasApi
) : RequestTask<UserCamerasEstoreEventsGetResponse>(UserCamerasEstoreEventsGetResponse::class.java) {

    private var cameraUids: List<String>?
    private var eventKinds: List<Int>? = null
    private var before: Double? = 0.0
    private var perPage = 0
    init {
        cameraUids = ArrayList()
    }
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun create(
            userCamerasApi: UsercamerasApi,
            cameraId: String?,
            range: TimeRange,
            perPage: Int
        ): CameraEventsRequest {
            val request = CameraEventsRequest(userCamerasApi)
            (request.cameraUids as MutableList<String?>?)?.add(cameraId)
            // till is divided by 1000.0, so a till of 1500 gives a before of 1.5.
            request.applyBefore(range.till / 1000.0)
            request.perPage = perPage
            return request
        }
    }
    constructor(
        userCamerasApi: UsercamerasApi,
        cameraUids: List<String>?,
        before: Double?,
        eventKinds: List<Int>?,
        perPage: Int
    ) : this(userCamerasApi) {
        this.cameraUids = cameraUids
        this.eventKinds = eventKinds
        applyBefore(before)
        this.perPage = perPage
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun execute(): UserCamerasEstoreEventsGetResponse? {
        // Null values, such as missing kinds, still go into the map; the cast only satisfies the
        // non-null value type of the API.
        return api.userCamerasEstoreEventsFastPost(
            hashMapOf<String, Any?>(
                "count" to perPage,
                "before" to before,
                "camera_uids" to cameraUids,
                "kinds" to eventKinds
            ) as Map<String, Any>).execute().body()
    }

    fun getCount(): Int = perPage

    fun setBefore(before: Double) {
        applyBefore(before)
    }
    // Negative timestamps are treated as missing
    private fun applyBefore(value: Double?) {
        // For example, -5.0 fails the takeIf check and becomes null, which then falls through to
        // orDefaultDouble just as a null input does.
        this.before = value?.takeIf { it >= 0.0 }.orDefaultDouble()
    }
}
