package unnamed

import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject

class StreamerTokenRepository @Inject constructor(private val userCamerasApiRepository: UserCamerasApiRepository) :
    CameraStreamerTokenApi {
    /**
     * The call passes straight through, with no caching or mapping of the response.
     */
    override fun requestStreamerToken(cameraUid: String): z21<UserCamerasStreamerTokenGetResponseType> {
        return userCamerasApiRepository.userCamerasStreamerTokenGet(cameraUid)
    }
}
