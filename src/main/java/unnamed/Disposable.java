/*
 * Handle for cancelling a resource and asking whether that has happened.
 */
package unnamed;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
