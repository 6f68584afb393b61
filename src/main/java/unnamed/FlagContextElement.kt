/*
 * A coroutine context element that carries a mutable enabled flag, starting false. It is looked up
 * through its companion Key.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

/** @suppress **/
@PublishedApi
internal class FlagContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var enabled = false

    companion object Key : CoroutineContext.Key<FlagContextElement>
}
