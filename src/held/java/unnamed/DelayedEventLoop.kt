/*
 * Base for event loops driven by one thread that subclasses supply through getEventThread;
 * wakeThread unparks that thread, and scheduleDelayedTask, which subclasses may override, forwards
 * the current time and task.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.b
import kotlinx.coroutines.c

internal abstract class DelayedEventLoop : EventLoopDispatcher() {

    protected open fun scheduleDelayedTask(now: Long, delayedTask: c.a) {
        b.f.f0(now, delayedTask)
    }

    // Wakes the event loop thread when called from another thread.
    protected fun wakeThread() {
        val thread = getEventThread()
        // A call made on the event thread itself skips the unpark.
        if (Thread.currentThread() != thread) {
            SessionProvider.getSession()
            LockSupport.unpark(thread)
        }
    }

    protected abstract fun getEventThread(): Thread
}
