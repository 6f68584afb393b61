package unnamed

import io.reactivex.Observable

/**
 * Hands out a fresh token for the WebSocket event stream (POST v1/websocket_tokens.json). Written
 * from its callers: WebsocketTokenRepositoryImpl implements it, WebsocketTokenStore reads it.
 */
interface WebsocketTokenSource {
    fun getWebsocketToken(): Observable<String>
}
