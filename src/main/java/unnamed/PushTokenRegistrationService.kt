package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.PushTokenRegistrationResponseType

interface PushTokenRegistrationService {
    /**
     * The result arrives as the server's registration response, wrapped in an Observable.
     */
    fun registerPushToken(): Observable<PushTokenRegistrationResponseType>
}
