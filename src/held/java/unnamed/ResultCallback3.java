/*
 * Extends FailureListener with a success callback that receives a SocketConnection.
 */
package unnamed;

public interface ResultCallback3 extends FailureListener {
    void onResult(final SocketConnection streams);
}
