/*
 * Failure callback that receives the exception together with the affected socket connection.
 */
package unnamed;

public interface ErrorCallback {
    void onFailure(final Exception e, final SocketConnection socket);
}
