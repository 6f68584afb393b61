/*
 * Marks a channel as closed and keeps the optional cause. It gives separate exceptions for the
 * send and receive sides and returns itself as both the offer and the poll result. Every resume
 * attempt gets RESUME_TOKEN, and its completion hooks do nothing.
 */
package unnamed

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal class ClosedChannel<E>(@JvmField val closeCause: Throwable?) : ChannelNode(), ChannelSender<E> {
    /**
     * When no cause was given, each read builds a new exception, so two reads give distinct
     * objects.
     */
    val sendException: Throwable
        get() = closeCause ?: ClosedSendChannelException("Channel was closed")
    val receiveException: Throwable
        get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")

    override val offerResult get() = this
    override val pollResult get() = this

    override fun resumeSendClosed(closed: ClosedChannel<*>) {}

    override fun tryResumeSend(otherOp: LockFreeLinkedListNode.b?): Symbol =
        RESUME_TOKEN

    override fun completeResumeSend() {}
    override fun tryResume(value: E, otherOp: LockFreeLinkedListNode.b?): Symbol =
        RESUME_TOKEN
    override fun completeResume(value: E) {}

    override fun toString(): String = "Closed@${identityHex(this)}[$closeCause]"
}
