/*
 * Implements PushToTalkApi by passing the camera uid and request body straight to the repository's
 * push-to-talk post and returning its Observable unchanged.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.network.models.UserCamerasPushToTalkPostType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject

class PushToTalkApiImpl @Inject constructor(
    private val userCamerasApiRepository: UserCamerasApiRepository
) : PushToTalkApi {

    override fun requestPushToTalk(
        cameraUid: String,
        body: UserCamerasPushToTalkPostParams
    ): Observable<UserCamerasPushToTalkPostType> =
        userCamerasApiRepository.userCamerasPushToTalkPost(cameraUid, body)
}
