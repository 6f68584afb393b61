/*
 * A one-method contract: handing it a feedback body gives an Observable of the server's OK-type
 * response.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType

/** The server's feedback call (`v2/user/feedbacks.json`). */
interface FeedbackApi {
    fun sendFeedback(body: UserFeedbacksPostV2ParamsType): Observable<ResponseOkType>
}
