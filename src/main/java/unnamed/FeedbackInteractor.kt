package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType

/** Sends the user's feedback on a topic (the feedback form). */
interface FeedbackInteractor {
    fun sendFeedback(topicText: String, bodyText: String): Observable<ResponseOkType>
}
