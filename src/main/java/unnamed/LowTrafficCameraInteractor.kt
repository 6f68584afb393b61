/*
 * Answers camera queries from two sources: the low-traffic API for status and time, and the camera
 * repository for the camera itself. getCamera runs the status call first and then loads the
 * camera. getCameraWithTimestamp runs both requests together and pairs their results.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import org.joda.time.DateTime
import javax.inject.Inject

class LowTrafficCameraInteractor @Inject constructor(
    private val lowTrafficLiveRepository: CameraApi,
    private val cameraRepository: CameraRepository3
) : CameraQueries {

    /**
     * The status response only orders the calls. Its value is ignored, and each status emission
     * triggers one camera load.
     */
    override fun getCamera(cameraUid: String): Observable<CameraType> {
        return lowTrafficLiveRepository
            .getCameraStatus(cameraUid)
            .flatMap { cameraLiveState: ResponseOkType ->
                fetchCameraAfterLive(
                    cameraUid,
                    cameraLiveState
                )
            }
    }

    /**
     * zip pairs the nth time with the nth camera. If either source fails, the combined stream
     * fails.
     */
    override fun getCameraWithTimestamp(cameraUid: String): Observable<Pair<DateTime?, CameraType>> {
        return Observable.zip(
            lowTrafficLiveRepository.getCameraTime(cameraUid),
            cameraRepository.getCamera2(cameraUid),
            BiFunction<DateTime, CameraType, Pair<DateTime?, CameraType>> { dateTime, cameraObject -> this.toTimeAndCameraPair(dateTime, cameraObject) }
        )
    }

    private fun toTimeAndCameraPair(t1: DateTime, t2: CameraType): Pair<DateTime, CameraType> {
        return Pair(t1, t2)
    }

    private fun fetchCameraAfterLive(cameraUid: String, response: ResponseOkType): Observable<CameraType> {
        return cameraRepository.getCamera2(cameraUid)
    }
}
