package unnamed

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.a_2.a_3
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import kotlinx.coroutines.internal.UndeliveredElementException

open class UndeliveredElementChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?

) : AbstractChannel<E>(onUndeliveredElement) {

    final override fun q(): Boolean = false

    final override fun r(): Boolean = false

    final override fun I(): Boolean = true

    final override fun J(): Boolean = true

    /**
     * list is either a single ChannelNode or an ArrayList of them, which is walked from last to
     * first. a_3 nodes pass their d into OnUndeliveredElementKt.c together with the exception
     * built so far, so at most one exception comes out. Every other node is resumed with closed.
     */
    override fun M(list: Any, closed: ClosedChannel<*>) {
        var undeliveredElementException: UndeliveredElementException? = null
        if (list !is ArrayList<*>) {
            // Any non-ArrayList value is cast directly, so anything other than a ChannelNode fails
            // here with ClassCastException.
            val ll = list as ChannelNode
            if (ll is a_3) {
                undeliveredElementException = a?.let { a -> OnUndeliveredElementKt.c(a, ll.d, null) }
            } else {
                ll.resumeOnClosed(closed)
            }
        } else {
            for (i in list.size - 1 downTo  0) {
                val ll = list[i] as ChannelNode
                if (ll is a_3) {
                    undeliveredElementException = a?.let { a -> OnUndeliveredElementKt.c(a, ll.d, undeliveredElementException) }
                } else {
                    ll.resumeOnClosed(closed)
                }
            }
        }
        // The throw waits until every node has been handled, so a handler failure cannot leave
        // later nodes unresumed.
        undeliveredElementException?.let { throw it }
    }

    override fun u(element: E): Any {
        while (true) {
            val receive = super.u(element)
            if (receive == ChannelSymbols.OFFER_SUCCESS) return ChannelSymbols.OFFER_SUCCESS
            if (receive == ChannelSymbols.OFFER_FAILED) {
                // No waiting receiver: enqueue the element and retry unless the channel got closed
                val sendResult = z(element) ?: return ChannelSymbols.OFFER_SUCCESS
                // Any other non-null result from z loops back to super.u for another attempt.
                if (sendResult is ClosedChannel<*>) return sendResult
                continue
            }
            if (receive is ClosedChannel<*>) return receive
            // error() throws IllegalStateException for any result outside the three expected
            // kinds.
            error("Invalid offerInternal result ${receive}")
        }
    }
}
