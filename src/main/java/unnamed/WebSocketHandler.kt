/*
 * Keeps at most one event socket to the server open. connect reads the cached stream URL, takes a
 * single token and opens the socket; disconnect cancels pending work and closes it; startListening
 * ties both to network changes. Incoming JSON that names a camera either schedules that camera's
 * low-traffic flag or, if the camera is cached, refetches it and broadcasts the update. The socket
 * field is the shared state, guarded by the instance lock in connect, disconnect, open and the
 * close and failure callbacks.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.quadenex.videocomfort.broadcast.CameraUpdated
import ru.quadenex.videocomfort.broadcast.NetworkConnectionHelper

/**
 * The app's event stream from the server. `connect` takes the
 * URL from the server settings (`ws.websockets_url`, v1/settings.json) and a fresh token
 * (`tokenProvider`, v1/websocket_tokens.json), opens the socket and turns each message about a
 * camera into a refresh of that camera (`CameraUpdated` broadcast) and, for low-traffic messages,
 * into the low-traffic live flag. `startListening` reconnects when the network comes back.
 * A failing socket is only logged: the app works without the stream.
 */
class WebSocketHandler private constructor(
    private val networkConnectionHelper: NetworkConnectionHelper,
    private val tokenProvider: StringProvider,
    private val cameraRepository: CameraRepository,
    private val cache: CameraCache,
    private val lowTrafficModeHandler: LowTrafficModeHandler
) {

    /**
     * A ping every 30 s keeps an idle socket open and turns a dead connection into an onFailure
     * call.
     */
    private val client = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
    /**
     * Holds the token request and the camera refreshes, so that disconnect can cancel them in one
     * call.
     */
    private val disposables = CompositeDisposable()
    private var socket: WebSocket? = null
    private var listening = false

    @Synchronized
    fun connect() {
        // A socket is already open, so a second connect does nothing instead of opening a
        // duplicate.
        if (socket != null) return
        val baseUrl = cache.getCachedSettings()?.ws?.websocketsUrl
        // Without cached settings or with an empty URL there is nothing to connect to; a later
        // connect call tries again.
        if (baseUrl.isNullOrEmpty()) return
        // take(1) uses only the first token; open then runs on the thread that delivers it.
        disposables.add(tokenProvider.value
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribe({ token -> open(withToken(baseUrl, token)) }, { CrashReporter.recordException(this, it) }))
    }

    @Synchronized
    fun disconnect() {
        // clear rather than dispose, so the container still accepts work on the next connect.
        disposables.clear()
        socket?.close(NORMAL_CLOSURE, null)
        socket = null
    }

    fun startListening() {
        if (listening) return
        listening = true
        networkConnectionHelper.addListener(TAG, object : NetworkConnectionHelper.ConnectionListener {
            override fun onConnected() = connect()
            override fun onDisconnected() = disconnect()
        })
        networkConnectionHelper.register()
    }

    fun stopListening() {
        if (!listening) return
        listening = false
        networkConnectionHelper.unregister()
    }

    /**
     * For example, base?x=1 with token t becomes base?x=1&token=t, and a base without a query gets
     * ?token=t.
     */
    private fun withToken(url: String, token: String): String =
        url + (if (url.contains('?')) "&" else "?") + "token=" + token

    @Synchronized
    private fun open(url: String) {
        // Checked again under the lock because the token arrives later and a socket may have
        // opened meanwhile. Only ws and http prefixes pass, which covers wss and https, the
        // schemes OkHttp's request builder accepts.
        if (socket != null || !(url.startsWith("ws") || url.startsWith("http"))) return
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) = handle(text)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // The socket is cleared only if it is still the current one, so a late callback
                // from an old socket cannot drop a newer one.
                synchronized(this@WebSocketHandler) { if (socket === webSocket) socket = null }
                CrashReporter.recordException(this@WebSocketHandler, t)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                synchronized(this@WebSocketHandler) { if (socket === webSocket) socket = null }
            }
        })
    }

    private fun handle(text: String) {
        val message: JsonObject = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            return
        }
        // The fields may be wrapped in data or sit at the top level of the message.
        val data = message.getAsJsonObject("data") ?: message
        // A message without a primitive camera_uid is ignored.
        val uid = data.get("camera_uid")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        val live = data.get("low_traffic_mode_live")
        if (live != null && live.isJsonPrimitive) {
            lowTrafficModeHandler.scheduleLowTrafficMode(uid, live.asBoolean)
            return
        }
        // Cameras that are not cached are never fetched.
        if (cache.getCameraOrNull(uid) == null) return
        // Each refresh removes itself from disposables when it ends, so finished requests do not
        // pile up.
        var refresh: Disposable? = null
        val d = cameraRepository.fetchCamera(uid)
            .subscribeOn(Schedulers.io())
            .doFinally { refresh?.let { disposables.delete(it) } }
            .subscribe({ CameraUpdated().setCameraUid(uid).send() },
                { CrashReporter.recordException(this, it) })
        refresh = d
        disposables.add(d)
        // If the refresh ended during subscribe, doFinally ran while refresh was still null, so it
        // is removed here instead.
        if (d.isDisposed) disposables.delete(d)
    }

    companion object {
        private const val TAG = "WebSocketHandler"
        /**
         * 1000 is the WebSocket normal-closure status code.
         */
        private const val NORMAL_CLOSURE = 1000

        @JvmStatic
        fun create(
            networkConnectionHelper: NetworkConnectionHelper,
            tokenProvider: StringProvider,
            cameraRepository: CameraRepository,
            cache: CameraCache,
            lowTrafficModeHandler: LowTrafficModeHandler
        ) = WebSocketHandler(networkConnectionHelper, tokenProvider, cameraRepository, cache, lowTrafficModeHandler)
    }
}
