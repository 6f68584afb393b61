package unnamed

import io.reactivex.Observable

/**
 * A fresh token for the event stream (POST v1/websocket_tokens.json).
 */
interface WebsocketTokenSource {
    fun getWebsocketToken(): Observable<String>
}
