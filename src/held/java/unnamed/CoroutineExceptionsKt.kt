package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.a_2

/**
 * Handles uncaught exception in the given [context]. It tries to handle exception
 * using [CoroutineExceptionHandler], otherwise passes it to [a_2.a].
 */
@InternalCoroutinesApi
public fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            // Returning here keeps a handled exception from also reaching a_2.a.
            return
        }
    } catch (thrownException: Throwable) {
        // If the handler itself throws, both exceptions are passed on together.
        a_2.a(context, combineExceptions(exception, thrownException))
        return
    }
    // This is reached only when the context holds no CoroutineExceptionHandler.
    a_2.a(context, exception)
}

/** @suppress */
public fun combineExceptions(originalException: Throwable, thrownException: Throwable): Throwable =
    if (originalException === thrownException) originalException
    else RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
        // The original is kept as suppressed so that its stack trace survives under the handler's
        // failure.
        addSuppressed(originalException)
    }
