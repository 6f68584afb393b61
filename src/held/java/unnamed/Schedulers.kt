/*
 * Creates an event loop bound to the thread that calls this function.
 */
package unnamed

fun createEventLoop(): EventLoopDispatcher {
    return ThreadEventLoop(Thread.currentThread())
}
