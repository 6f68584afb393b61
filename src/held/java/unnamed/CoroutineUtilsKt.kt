/*
 * Starts suspend lambdas straight on the calling thread with no dispatcher, and runs a receiver
 * block under a ResumableContinuation. Both startCoroutine overloads install the completion's
 * context on the thread around the call. They then deliver either a thrown exception or a
 * non-suspended return value to the completion. A COROUTINE_SUSPENDED return leaves completion to
 * the lambda's later resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Запускает корутину в текущем потоке, без диспетчеризации.
 */
fun <T> (suspend () -> T).startCoroutine(
        completion: Continuation<T>
) {
    // The returned continuation replaces completion for the call and for every resumeWith below.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            // Restoring in finally resets the thread's context even when the lambda throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // Synchronous exceptions complete the coroutine with failure instead of reaching the
        // caller, and return skips the success path.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the lambda resumes the completion later, so resuming it here too
    // would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Запускает корутину с получателем в текущем потоке, без диспетчеризации.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(
        receiver: R, completion: Continuation<T>
) {
    // Same sequence as the overload without a receiver, with the receiver passed as the lambda's
    // first argument.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <T, R> ResumableContinuation<in T>.callWithReceiver(
        receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        nl(e)
    }
    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    // Both normal results and caught exceptions go through makeCompletingOnce, so the continuation
    // is completed only once.
    val token = makeCompletingOnce(result)
    // The caller sees a suspension while completion waits on children.
    if (token === UndecidedMarker.COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    if (token is nl)
        throw token.a
    return UndecidedMarker.unboxState(token)
}
