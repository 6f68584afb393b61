/*
 * Stands in for the main server's WebSocket event stream (settings ws.websockets_url, read by the
 * app's unnamed.WebSocketHandler), on org.java-websocket's server. A client connects to `/ws` with
 * `?token=` a token from POST v1/websocket_tokens.json of a session still logged in; others are
 * closed. When a request changes a camera as the API shows it, each client gets `{"camera_uid"}`,
 * with `low_traffic_mode_live` when that flag changed.
 */
package ru.quadenex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.channels.ServerSocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class EventStream extends WebSocketServer {
    /** token -> session, StubServer's; a session holds its `websocket_token`. */
    private final Map<String, JsonObject> sessions;
    private final int port;

    private EventStream(ServerSocketChannel channel, Map<String, JsonObject> sessions) throws IOException {
        super(channel);
        this.sessions = sessions;
        port = ((InetSocketAddress) channel.getLocalAddress()).getPort();
        setDaemon(true);
    }

    /** Listens on 127.0.0.1 at a free port, bound before this returns. */
    static EventStream start(Map<String, JsonObject> sessions) throws IOException {
        ServerSocketChannel channel = ServerSocketChannel.open();
        channel.bind(new InetSocketAddress("127.0.0.1", 0));
        EventStream stream = new EventStream(channel, sessions);
        stream.start();
        return stream;
    }

    String url() {
        return "ws://127.0.0.1:" + port;
    }

    /** Sends each camera whose shown state differs between the two (uid -> camera) snapshots. */
    void changed(Map<String, JsonElement> before, Map<String, JsonElement> after) {
        for (Map.Entry<String, JsonElement> e : after.entrySet()) {
            JsonElement was = before.get(e.getKey());
            if (was == null || was.equals(e.getValue())) continue;
            JsonObject message = new JsonObject();
            message.addProperty("camera_uid", e.getKey());
            JsonElement live = e.getValue().getAsJsonObject().get("low_traffic_mode_live");
            if (live != null && !live.equals(was.getAsJsonObject().get("low_traffic_mode_live"))) {
                message.add("low_traffic_mode_live", live);
            }
            for (WebSocket client : getConnections()) {
                if (sessions.containsValue(client.<JsonObject>getAttachment())) client.send(message.toString());
            }
        }
    }

    @Override
    public void onOpen(WebSocket client, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String token = null;
        for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
            if (pair.startsWith("token=")) token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
        for (JsonObject session : sessions.values()) {
            JsonElement t = session.get("websocket_token");
            if (t != null && t.getAsString().equals(token) && "/ws".equals(uri.getPath())) client.setAttachment(session);
        }
        if (client.getAttachment() == null) client.close(CloseFrame.POLICY_VALIDATION, "Unauthorized");
    }

    @Override
    public void onClose(WebSocket client, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket client, String message) {
    }

    @Override
    public void onError(WebSocket client, Exception e) {
    }

    @Override
    public void onStart() {
    }
}
