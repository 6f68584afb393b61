package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/*
Абстрактный узел канала, который можно собирать в списки в очереди.
 */

internal abstract class AbstractSendNode<E> : LockFreeLinkedListNode(), ChannelSender<E> {

    /**
     * Success by default; subclasses may override it.
     */
    override val offerResult
        get() = OFFER_SUCCESS

    /**
     * Null by default, meaning no callback for an undelivered element.
     */
    open fun onUndeliveredElement(value: E): ((Throwable) -> Unit)? = null

    abstract fun resumeWithClosed(closed: ClosedChannel<*>)
}
