/*
 * Coroutine context element that installs a fixed value into a ThreadLocal and later puts back the
 * value it replaced. updateState and restoreState are meant to run as a pair around the same code.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>,
) : StateContextElement<T> {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    /**
     * The returned previous value is what restoreState must later receive.
     */
    override fun updateState(context: CoroutineContext): T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    /**
     * Matches only this element's own key, which is derived from the ThreadLocal.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override fun restoreState(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun toString(): String =
        "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
