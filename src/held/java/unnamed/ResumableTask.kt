/*
 * Runs the resumption of a dispatched continuation as a submitted task. run takes the subclass's
 * state, maps it to a failure, a cancellation or a value, and resumes the wrapped continuation
 * under that continuation's thread context. Subclasses supply delegate, which run casts to
 * DispatchedContinuation, and takeState; they may override how a state is read or cancelled.
 * Errors thrown while resuming and errors from taskContext.afterTask are merged into one
 * CoroutinesInternalError and passed to handleUncaughtException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

abstract class ResumableTask<T>(@JvmField var resumeMode: Int) : SubmittedTask() {

    public abstract val delegate: Continuation<T>

    /**
     * Only a CompletedExceptionally counts as a failure; any other state, including null, yields
     * no exception.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * This is an unchecked cast, and run calls it only after getExceptionalResult has returned
     * null.
     */
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    public open fun onCancellation(takenState: Any?, cause: Throwable) {}

    public abstract fun takeState(): Any?

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return

        // If both calls failed, the failure from the finally step is attached as suppressed to the
        // main failure, which then becomes the cause.
        exception?.apply {
            finallyException?.let { addSuppressed(it) }
        }

        val cause = exception ?: finallyException

        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        handleUncaughtException(delegate.context, reason )
    }

    public final override fun run() {


        val taskContext = this.taskContext
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // Installs the context's thread elements; the old value it returns must be restored in
            // the finally block below.
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)

                // Check if this original continuation (non-dispatched) support cancellation
                val job = if (exception == null && isCancellableMode(resumeMode)) continuation.context[Job2] else null
                // In a cancellable mode, a non-failed state is checked against the context's Job2
                // first: if the job is inactive, the continuation gets the job's cancellation
                // exception instead of the value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult<T>(state)))
                }
            } finally {
                // Restores the old context unless an undispatched completion took it over and
                // reports that it must not be cleared yet.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // afterTask still runs when resuming threw, and any failure it raises is reported as
            // suppressed alongside the main error.
            val fatalException = try {
                taskContext.afterTask()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            handleFatalException(e, fatalException.exceptionOrNull())
            return
        }
        val fatalException = try {
            taskContext.afterTask()
            Result.success(
                Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        handleFatalException(null, fatalException.exceptionOrNull())
    }

}
