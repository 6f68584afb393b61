/*
 * Wraps a caller's continuation so a final state is unwrapped and handed back to it, and reports
 * that continuation as its caller frame for coroutine stack traces while giving no stack element
 * of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

open class ResumableContinuation<T>(
        context: CoroutineContext,
        @JvmField val delegate: Continuation<T>
) : n<T>(context, true, true), CoroutineStackFrame {

    override fun E(state: Any?) {
        delegate.intercepted().c(unwrapResult(state, delegate))
    }

    override fun E0(state: Any?) {
        // Resumes the delegate directly, without going through its interceptor as E does.
        delegate.resumeWith(unwrapResult(state, delegate))
    }


    @Suppress("DEPRECATION_ERROR")
    fun getParentJob(): Job2? {
        return W()?.parent
    }

    protected final override fun d0(): Boolean = true

    // --------------- Implementation of CoroutineStackFrame ---------------

    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null
}
