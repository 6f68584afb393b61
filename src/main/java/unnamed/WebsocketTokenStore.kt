package unnamed

import io.reactivex.Observable
import javax.inject.Inject

class WebsocketTokenStore @Inject constructor(
        private val websocketTokenRepository: WebsocketTokenSource
) : StringProvider {
    /**
     * Each read calls getToken again and returns a new Observable.
     */
    override val value: Observable<String>
        get() = websocketTokenRepository.getWebsocketToken()
}
