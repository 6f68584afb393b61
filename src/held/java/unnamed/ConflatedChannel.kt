/*
 * Keeps at most one buffered element in conflatedValue, guarded by a ReentrantLock, and runs the
 * AbstractChannel hooks around it. A send goes first to a candidate taken from B(); only if none
 * accepts is the value stored, replacing any older one. The older value goes to d with the handler
 * in a. A poll takes the stored value and resets it to EMPTY. Handler exceptions are held until
 * the lock is released or thrown through withLock, which always unlocks.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.d

internal open class ConflatedChannel<E>(onUndeliveredElement: Function1<E, Unit>?) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()
    // Latest sent element, or EMPTY when there is none; written under lock.
    private var conflatedValue: Any? = ChannelSymbols.EMPTY

    /**
     * Runs super.H under the same lock as P, u and L, so it never interleaves with a change to
     * conflatedValue.
     */
    override fun H(receive: AbstractSendNode<E>): Boolean = lock.withLock {
        super.H(receive)
    }

    /**
     * Clears the stored value under the lock, then calls super.L outside it, and throws any
     * handler exception only after super.L has returned.
     */
    override fun L(wasClosed: Boolean) {
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            undeliveredElementException = replaceValue(ChannelSymbols.EMPTY)
        }
        super.L(wasClosed)
        undeliveredElementException?.let { throw it }
    }

    // Keep only the most recent (last sent) item, drop the previous one
    @Suppress("UNCHECKED_CAST")
    private fun replaceValue(element: Any?): UndeliveredElementException? {
        val old = conflatedValue
        var undeliveredElementException: UndeliveredElementException? = null
        // With EMPTY stored nothing is dropped and null is returned; if a is null, the old value
        // is discarded with no callback.
        if (old !== ChannelSymbols.EMPTY) { // drop older element
            undeliveredElementException = a?.let { onUndeliveredElement ->
                d(onUndeliveredElement, old as E)
            }
        }
        conflatedValue = element
        return undeliveredElementException
    }

    /**
     * If a value is stored, it is returned and the slot is reset to EMPTY. Otherwise the result of
     * i() is returned, or POLL_FAILED when that is null.
     */
    override fun P(): Any? = lock.withLock {
        conflatedValue.let { old ->
            if (old === ChannelSymbols.EMPTY) i() ?: ChannelSymbols.POLL_FAILED
            else old.also { conflatedValue = ChannelSymbols.EMPTY }
        }
    }

    /**
     * A non-null i() is returned before anything is stored. Candidates are tried only while the
     * slot is EMPTY. A jk candidate is returned as is, and the first one whose f gives non-null is
     * kept. Example: with a value already stored, the loop is skipped and the new element replaces
     * it, giving OFFER_SUCCESS.
     */
    override fun u(element: E): Any {
        var receive: ed1<E>? = null
        lock.withLock {
            i()?.let { return it }
            if (conflatedValue === ChannelSymbols.EMPTY) {
                loop@ while (true) {
                    val candidate = B() ?: break@loop
                    if (candidate is jk<*>) {
                        return candidate
                    }
                    if (candidate.f(element, null) != null) {
                        receive = candidate
                        break@loop
                    }
                }
            }
            // Receiver is not found -> try to conflated-send without suspending
            if (receive == null) {
                // The exception is thrown inside withLock, so the lock is released first;
                // conflatedValue already holds the new element.
                replaceValue(element)?.let { throw it }
                return ChannelSymbols.OFFER_SUCCESS
            }
        }
        // The matched receiver is resumed outside the lock
        receive!!.e(element)
        return receive!!.b()
    }

    protected final override fun q(): Boolean = false
    protected final override fun I(): Boolean = false
    /**
     * Reads the slot under the lock, giving true only when no value is stored.
     */
    protected final override fun J(): Boolean = lock.withLock { conflatedValue === ChannelSymbols.EMPTY }
    protected final override fun r(): Boolean = false

    /**
     * Shows the stored value, or the EMPTY symbol's text when there is none.
     */
    protected override fun g(): String = "(value=$conflatedValue)"
}
