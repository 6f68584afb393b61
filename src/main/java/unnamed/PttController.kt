package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.UserCamerasPushToTalkPostType

/**
 * Push-to-talk on the video screen: start talking to a camera, stop.
 */
interface PttController {

    fun startPtt(cameraUid: String, pttListener: MediaPlayerControl.Listener): Observable<UserCamerasPushToTalkPostType>

    fun stop()
}
