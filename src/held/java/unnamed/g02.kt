/*
 * A coroutine dispatcher that passes each block to oy.g.k along with au1.g. The final argument is
 * false for a normal dispatch and true for a yield.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

private object g02 : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        oy.g.k(block, au1.g, false)
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        oy.g.k(block, au1.g, true)
    }
}
