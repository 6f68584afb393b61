package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraType
import javax.inject.Inject

class CameraStreamRepositoryImpl
@Inject
constructor(
    private val streamerTokenRepository: CameraStreamerTokenApi,
    private val cameraRepository: CameraRepository3
) : CameraTypeRepository {

    // Requests a streamer token for cameraUid, then asks cameraRepository for the camera with the
    // same uid.
    override fun getCameraType(cameraUid: String): Observable<CameraType> {
        // The token response itself is not used; only the camera is emitted afterwards
        return streamerTokenRepository.requestStreamerToken(cameraUid)
            .flatMap { cameraRepository.getCamera2(cameraUid) }
    }

}
