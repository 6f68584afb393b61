/*
 * Implements the camera streamer token API by passing the camera uid straight to the user cameras
 * API repository and returning its Observable unchanged.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject

class StreamerTokenRepository @Inject constructor(private val userCamerasApiRepository: UserCamerasApiRepository) :
    CameraStreamerTokenApi {
    override fun requestStreamerToken(cameraUid: String): Observable<UserCamerasStreamerTokenGetResponseType> {
        return userCamerasApiRepository.userCamerasStreamerTokenGet(cameraUid)
    }
}
