package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Represents a node in a lock-free linked list.
 */
internal abstract class ChannelNode : LockFreeLinkedListNode() {
    /**
     * Subclasses must implement these four; cancel alone has a default, which does nothing.
     */
    abstract fun tryResume(otherOp: LockFreeLinkedListNode.b?): Symbol?
    abstract fun complete()
    abstract fun resumeOnClosed(closed: ClosedChannel<*>)
    abstract fun takeResult(): Any?
    open fun cancel() {}
}
