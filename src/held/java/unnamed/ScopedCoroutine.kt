/*
 * Turns a suspend block into an unintercepted continuation at construction, with this coroutine as
 * both receiver and completion; onStart then passes it to b.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class ScopedCoroutine(
		parentContext: CoroutineContext,
		block: suspend rn.() -> Unit
) :
		CoroutineBase(parentContext, initParentJob = false) {

	private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

	override fun onStart() {
		continuation.b(this)
	}

}
