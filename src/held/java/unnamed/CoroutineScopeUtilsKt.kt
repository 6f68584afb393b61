package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a [ChildHandle] scope from the caller's context and continuation
 * and calls the specified suspend block with this scope.
 */
public suspend fun <R> withScope(block: suspend ChildHandle.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopedCoroutine(uCont.context, uCont)
        // Runs block straight away on the caller's thread and returns its result directly, or the
        // suspension marker if it suspends.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

/**
 * Creates a [ChildHandle] for [context], adding a new job when the context has none.
 */
public fun createScope(context: CoroutineContext): ChildHandle =
    ContextScope(if (context[Job2] != null) context else context + toScope())
