/*
 * Cancellation handler that passes the child continuation the cancellation cause it derives from
 * job.
 */
package unnamed

import kotlin.jvm.JvmField

class ChildCancelHandler(
    @JvmField val child: ResumableContinuation<*>
) : CancellationHandlerNode() {
    override fun onCancellation(cause: Throwable?) {
        child.childCancelled(child.getContinuationCancellationCause(job))
    }
}
