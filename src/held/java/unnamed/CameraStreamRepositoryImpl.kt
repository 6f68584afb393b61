package unnamed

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
    override fun getCameraType(cameraUid: String): z21<CameraType> {
        // The token response itself is not used; only the camera is emitted afterwards
        return streamerTokenRepository.requestStreamerToken(cameraUid)
            .A { cameraRepository.getCamera2(cameraUid) }
    }

}
