/*
 * Resumes a coroutine task either through its continuation's dispatcher or directly on the current
 * thread, choosing the path from the requested resume mode. dispatchResume makes the choice,
 * resumeUndispatched turns the task's taken state into a Result and resumes with it, and
 * runUnconfinedEventLoop handles dispatchers that do not need a dispatch. The file suppresses
 * visibility checks because it calls internal coroutine library functions to install and restore
 * thread context elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

internal fun <T> DispatchTask<T>.dispatchResume(mode: Int) {
    val delegate = delegate
    // mode 4 requests an undispatched resume
    val undispatched = mode == 4
    // Dispatching needs three things: the mode must not be undispatched, the delegate must be a
    // ResumeState, and the requested mode's cancellability must match the task's own resumeMode;
    // any other combination resumes on the current thread.
    if (!undispatched && delegate is ResumeState<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch through the continuation's own dispatcher
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            runUnconfinedEventLoop(this)
    } else {
        // With mode 4 the delegate is passed with undispatched set to true, so resumeUndispatched
        // casts it to ResumeState.
        resumeUndispatched(delegate, undispatched)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> DispatchTask<T>.resumeUndispatched(
    delegate: Continuation<T>,
    undispatched: Boolean
) {
    // The state is taken once and then read as either an exception or a success value, so exactly
    // one Result is built.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure(exception)
    else
        Result.success(getSuccessfulResult(state))
    if (undispatched) {
        // resume inside the continuation's thread context
        val resumeState = delegate as ResumeState<T>
        val continuation = resumeState.continuation
        val context = continuation.context
        // The returned old value is what restoreThreadContext needs later; NO_THREAD_ELEMENTS
        // means the context installed nothing.
        val oldValue = updateThreadContext(context, resumeState.countOrElement)
        val undispatchedCompletion: UndispatchedCoroutine<*>? =
            if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
        try {
            resumeState.continuation.resumeWith(result)
        } finally {
            // Restoring is skipped only when an undispatched completion exists and its
            // clearThreadContext returns false.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun runUnconfinedEventLoop(task: DispatchTask<*>) {
    val eventLoop = EventLoopHolder.currentLoop()
    // A loop already running on this thread gets the task queued, so nested unconfined resumes do
    // not grow the call stack.
    if (eventLoop.isUnconfinedLoopActive()) {
        eventLoop.dispatchUnconfined(task)
    } else {
        // The use count is raised before running and lowered in finally, so it stays balanced even
        // when the task throws.
        eventLoop.incrementUseCount(true)
        try {
            task.resumeUndispatched(task.delegate, true)
            while (eventLoop.processUnconfinedEvent()) {
                // feed event loop while it has something to process
            }
        } catch (e: Throwable) {
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}

/**
 * Modes 1 and 2 count as cancellable, and mode 2 is also the only reusable mode.
 */
internal inline val Int.isCancellableMode get() = this == 1 || this == 2

internal inline val Int.isReusableMode get() = this == 2
