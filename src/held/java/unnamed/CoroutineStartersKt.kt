package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Resumes this continuation through its interceptor in a cancellable way.
 * A failure while doing so is reported to [fatalCompletion] and rethrown.
 */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    runSafely(fatalCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * Creates a coroutine from this function and starts it through its interceptor in a cancellable way.
 *
 * **Note: This API is internal.**
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    runSafely(completion) {
        // Created unintercepted, then wrapped by its interceptor so the first resume is dispatched
        // instead of running inline.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * Creates a coroutine from this function with the given [receiver] and starts it through its
 * interceptor in a cancellable way, calling [onCancellation] when it is cancelled.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>,
                                                         onCancellation: ((cause: Throwable) -> Unit)? = null) {
    runSafely(completion) {
        // onCancellation is forwarded so it runs if the coroutine is cancelled before it resumes.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

/**
 * Any throwable from starting is delivered to the completion as a failure and then rethrown, so
 * both the completion and the caller see it.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // engine failure
        completion.resumeWithException(e)
    }
}

/**
 * Resumes the receiver with the failure and rethrows it.
 */
private fun Continuation<*>.resumeWithException(e: Throwable) {
    // The completion is resumed first; rethrowing afterwards would otherwise leave it never
    // completed.
    resumeWith(Result.failure(e)) // we can't recover from bad continuations
    throw e
}
