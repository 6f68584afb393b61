/*
 * Coroutine context element that produces a state through updateState and accepts an old state
 * back through restoreState.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface StateContextElement<S> : CoroutineContext.Element {

    fun restoreState(context: CoroutineContext, oldState: S)

    fun updateState(context: CoroutineContext): S
}
