/*
 * Requests push-to-talk on a camera by its uid and returns the server response as an Observable.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.network.models.UserCamerasPushToTalkPostType

interface PushToTalkApi {

    fun requestPushToTalk(cameraUid: String, body: UserCamerasPushToTalkPostParams): Observable<UserCamerasPushToTalkPostType>
}
