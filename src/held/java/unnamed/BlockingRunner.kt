/*
 * Runs a suspending block in a new coroutine and blocks the calling thread until the result is
 * ready. It picks an event-loop object from the caller's context, builds the coroutine context
 * through CoroutineContextKt.d, and constructs e9 with that context, the current thread and the
 * chosen loop. It then starts the coroutine and waits on I0.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart

internal object BlockingRunner {
    /** Starts [block] in a new coroutine and blocks the current thread until its result is available. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun <T> runBlocking(customContext: CoroutineContext = EmptyCoroutineContext, block: suspend rn.() -> T): T {
        val currentThread = Thread.currentThread()
        val contextInterceptor = customContext[ContinuationInterceptor.Key]
        var formerEventLoop: p40?
        val newContext: CoroutineContext
        // With no interceptor supplied, the loop from xx1.a.b() is both added to the context and
        // handed to e9.
        if (contextInterceptor == null) {
            val eventLoop = xx1.a.b()
            formerEventLoop = eventLoop
            newContext = CoroutineContextKt.d(ik0.a, customContext + eventLoop)
        } else {
            val eventLoopDispatcher = if (contextInterceptor is p40) contextInterceptor else null
            // A caller-supplied p40 is reused only when its M() returns true. Otherwise xx1.a.a()
            // supplies the loop, and the context is left as given.
            formerEventLoop = if (eventLoopDispatcher != null && eventLoopDispatcher.M()) eventLoopDispatcher else null
            if (formerEventLoop == null) {
                formerEventLoop = xx1.a.a()
            }
            newContext = CoroutineContextKt.d(ik0.a, customContext)
        }
        val coroutine = e9<T>(newContext, currentThread, formerEventLoop)

        coroutine.H0(CoroutineStart.DEFAULT, coroutine, block)
        return coroutine.I0()
    }
}
