package unnamed

import io.swagger.server.network.models.CameraType
import kotlin.Pair
import org.joda.time.DateTime

interface CameraQueries {

    fun getCamera(cameraUid: String): Observe3<CameraType>

    /**
     * The timestamp in the pair may be null even when a camera is present.
     */
    fun getCameraWithTimestamp(cameraUid: String): Observe3<Pair<DateTime?, CameraType>>

}
