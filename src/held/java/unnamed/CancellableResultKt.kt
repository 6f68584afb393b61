/*
 * Converts between Kotlin Result values and a raw state in which failures are boxed as
 * CompletedExceptionally. unwrapResult reads such a state back into a Result. The two wrap
 * functions go the other way.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

/** @suppress **/
@Suppress("UNCHECKED_CAST")
internal fun <T> unwrapResult(state: Any?, uCont: Continuation<T>): Result<T> {
    val result = state
    return when (result) {
        is CompletedExceptionally -> Result.failure(result.cause)
        else -> Result.success(state as T)
    }
}

/** @suppress **/
internal fun <T> Result<T>.wrapFailure(continuation: CancellableContinuation<*>): Any? {
    val exception = exceptionOrNull()
    return if (exception != null) CompletedExceptionally(exception) else getOrNull()
}

/** @suppress **/
internal fun <T> Result<T>.wrapCancellable(onCancellation: ((Throwable) -> Unit)? = null): Any? {
    val exception = exceptionOrNull()
    return if (exception != null) {
        CompletedExceptionally(exception)
    } else {
        // Without a handler, the plain value is returned, the same as from wrapFailure. With one,
        // the value is paired with the handler in a CancellableResult.
        if (onCancellation != null) {
            CancellableResult(getOrNull(), onCancellation)
        } else {
            getOrNull()
        }
    }
}
