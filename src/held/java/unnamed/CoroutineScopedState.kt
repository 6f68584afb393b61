/*
 * Extends ux1 with a context-overwrite call and a copy; both coroutine opt-in markers apply, so
 * users must opt in too.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
public interface CoroutineScopedState<S : Any> : ux1<S> {

    public fun overwriteContext(
        overwritingElement: CoroutineContext.Element
    ): CoroutineContext

    public fun copy(): CoroutineScopedState<S>
}
