/*
 * Adapts a plain cancellation callback into a JobNode, forwarding each cause.
 */
package unnamed

private class CancelHandlerWrapper(private val handler: (Throwable?) -> Unit) : JobNode() {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
}
