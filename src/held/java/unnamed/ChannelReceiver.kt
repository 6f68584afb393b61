/*
 * Read side of a channel: cancel it, receive one outcome, or iterate with suspension.
 */
package unnamed

import java.util.concurrent.CancellationException

interface ChannelReceiver<out E : Any> {
    fun cancel(cause: CancellationException?)
    suspend fun receive(): ReceiveOutcome<E>
    operator fun iterator(): SuspendIterator<E>
}
