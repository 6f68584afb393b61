package unnamed

import kotlinx.coroutines.c

/**
 * Стандартный EventLoop на базе [Thread]
 */
internal class ThreadEventLoop(
    private val thread: Thread
) : c() {

    /**
     * Always returns the thread given at construction.
     */
    override fun N(): Thread = thread
}
