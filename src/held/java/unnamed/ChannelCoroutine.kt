/*
 * A coroutine that also acts as a channel: every channel call is passed straight to the wrapped
 * channel. Cancellation is the one place the two are linked. Cancelling the coroutine cancels the
 * channel and then the coroutine itself.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.JobCancellationException

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    protected val channel: BufferedChannelApi<E>,
    initParentJob: Boolean,
    active: Boolean
) : n<Unit>(parentContext, initParentJob, active), BufferedChannelApi<E> {

    /**
     * The cause is converted once, so the channel and the coroutine get the same
     * CancellationException. The channel is cancelled before the coroutine.
     */
    override fun cancelInternal(cause: Throwable) {
        val exception = cause.toCancellationException()
        channel.cancel(exception)
        cancelCoroutine(exception)
    }

    public final override fun cancel(cause: CancellationException?) {
        // An already cancelled coroutine ignores cancel. A null cause is replaced by a
        // JobCancellationException carrying the default message.
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(AbstractJob.defaultCancelMessage(this), null, this))
    }
    override suspend fun receive(): wi<E>
            = channel.receive()

    override operator fun iterator(): ui<E>
            = channel.iterator()

    /**
     * Closing only closes the wrapped channel and does not cancel or complete the coroutine.
     */
    override fun close(cause: Throwable?): Boolean
            = channel.close(cause)

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    override fun offer(element: E): Boolean
            = channel.offer(element)

    @ExperimentalCoroutinesApi
    override fun invokeOnClose(handler: (Throwable?) -> Unit)
            = channel.invokeOnClose(handler)

    override fun trySend2(element: E): Any
            = channel.trySend2(element)

    override suspend fun send(element: E)
            = channel.send(element)

    override val isClosedForSend: Boolean
            get() = channel.isClosedForSend

}
