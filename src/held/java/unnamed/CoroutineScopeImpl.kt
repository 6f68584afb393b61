package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * This only holds the given context; toString shows that context for debugging.
 */
internal class CoroutineScopeImpl(
    override val coroutineContext: CoroutineContext
) : rn {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
