/*
 * Extends Continuation with ways to resume conditionally, resume with a cancellation callback, and
 * cancel. Several members carry internal or experimental coroutine API markers, so callers must
 * opt in to use them.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

public interface CancellableContinuation<in T> : Continuation<T> {
    @InternalCoroutinesApi
    fun tryResume(value: T, idempotent: Any? = null): Any?

    fun initCancellability(handler: (Throwable) -> Unit)

    @InternalCoroutinesApi
    fun tryResumeWithException(exception: Throwable): Any?

    @InternalCoroutinesApi
    fun completeResume(token: Any)

    @ExperimentalCoroutinesApi
    fun resumeCancellable(value: T, onCancellation: ((Throwable) -> Unit)?)
    fun cancel(cause: Throwable?): Boolean
    @InternalCoroutinesApi
    fun tryResumeFull(value: T, idempotent: Any?, onCancellation: ((Throwable) -> Unit)?): Any?
}
