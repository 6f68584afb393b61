/*
 * Contract for an openable, closable connection that holds a callback, an exception-listener
 * buffer and an AsyncServer.
 */
package unnamed;

import com.koushikdutta.async.AsyncServer;

public interface ServerConnection {
    void open();

    void close();

    boolean isConnected();

    void disconnect();

    Callback getCallback();

    void setCallback(Callback CallbackServerConn);

    void setBuffer(ExceptionListener udp_StreamingBuffer);

    AsyncServer getServer();

    ExceptionListener getBuffer();
}
