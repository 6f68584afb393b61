/*
 * Combines Socket and ServerConnection and exposes an underlying Socket through getSocket.
 */
package unnamed;

public interface SocketProvider extends Socket, ServerConnection {
    Socket getSocket();
}
