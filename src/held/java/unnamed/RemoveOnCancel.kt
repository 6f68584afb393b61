/*
 * Cancel handler whose invoke forwards to a, which calls t on the stored node.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal class RemoveOnCancel(private val node: LockFreeLinkedListNode) : CancelHandler() {
    override fun a(cause: Throwable?) { node.t() }
    override fun invoke(cause: Throwable?) { a(cause) }
    override fun toString(): String = "RemoveOnCancel[$node]"
}
