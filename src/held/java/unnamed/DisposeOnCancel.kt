/*
 * Adapts a Releasable to a cancellation handler, disposing the handle whenever the handler is
 * invoked or cancelled.
 */
package unnamed

/** Cancellation handler that calls [Releasable.dispose]. */
public class DisposeOnCancel(private val handle: Releasable) : CancelHandler2() {
    override fun onCancel(cause: Throwable?) = handle.dispose()
    override fun invoke(cause: Throwable?) = onCancel(cause)
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
