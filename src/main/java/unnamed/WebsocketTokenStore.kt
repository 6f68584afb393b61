package unnamed

import io.reactivex.Observable
import javax.inject.Inject

class WebsocketTokenStore @Inject constructor(
        private val websocketTokenRepository: WebsocketTokenSource
) : StringProvider {
    /**
     * Each read asks for a new token and returns a new Observable.
     */
    override val value: Observable<String>
        get() = websocketTokenRepository.getWebsocketToken()
}
