/*
 * Wraps a cancellation callback so it runs at most once, whether it is reached through invoke or
 * handleCancel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceCancelHandler(
    private val handler: (Throwable?) -> Unit
) : CancelHandlerNode() {

    private companion object {
        val invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler::class.java, "_invoked")
    }

    @Volatile
    @Suppress("UNUSED")
    private var _invoked = 0

    override fun handleCancel(cause: Throwable?) {
        // The atomic swap from 0 to 1 lets only the first caller pass, across threads; later calls
        // do nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    override fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }

}
