/*
 * Lets a coroutine dispatcher act as a java.util.concurrent Executor by dispatching each runnable
 * with an empty coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import java.util.concurrent.Executor

import kotlin.coroutines.EmptyCoroutineContext

private class DispatcherExecutor : Executor {

    /**
     * Must be assigned before execute or toString is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: CoroutineDispatcher

    override fun execute(block: Runnable) {
        dispatcher.dispatch(EmptyCoroutineContext, block)
    }

    override fun toString() = dispatcher.toString()
}
