/*
 * Coroutine context key that is identified by its ThreadLocal instance rather than by the key
 * object itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<wx1<*>>
{
    /**
     * Two keys built from the same ThreadLocal are equal and hash alike, so either one finds the
     * same context element.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is ThreadLocalKey &&
                threadLocal == other.threadLocal

    override fun hashCode(): Int = threadLocal.hashCode()
    override fun toString(): String = "ThreadLocalKey(threadLocal=$threadLocal)"
}
