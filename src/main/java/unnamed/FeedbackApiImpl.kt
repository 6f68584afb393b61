/*
 * Implements the feedback call by handing the request body unchanged to the user API repository's
 * second-version feedback post and returning its Observable as is.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject

class FeedbackApiImpl @Inject constructor(
        private val userApiRepository: UserApiRepository
) : FeedbackApi {

    override fun sendFeedback(body: UserFeedbacksPostV2ParamsType): Observable<ResponseOkType> =
            userApiRepository.userFeedbacksPostV2(body)
}
