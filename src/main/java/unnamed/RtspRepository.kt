package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType

/**
 * The server calls behind the wizard's RTSP camera (RtspInteractorImpl): start a check of a
 * stream, read the last check of a URL, create the camera.
 */
interface RtspRepository {
    /** POST v1/user/rtsp_checks.json */
    fun createCheck(body: UserRtspChecksPostParamsType): Observable<ResponseOkType>

    /** GET v1/user/rtsp_checks/last.json?url= */
    fun readCheck(url: String): Observable<RtspCheckType>

    /** POST v1/user/rose_cameras.json; gives the new camera's uid. */
    fun createCamera(body: UserRoseCamerasPostParamsType): Observable<String>
}
