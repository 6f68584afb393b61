/*
 * An abstract contract: tests whether a flow is accepted, then splits it into continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class FlowSplitter<F> {

    abstract fun accepts(flow: F): Boolean
    abstract fun split(flow: F): Array<Continuation<Unit>>
}
