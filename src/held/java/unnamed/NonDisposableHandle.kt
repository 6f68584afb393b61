/*
 * A shared no-op handle: dispose does nothing, it has no parent, and every cancelWithCause call
 * returns false.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
object NonDisposableHandle : Releasable, ChildJob {
    override fun dispose() {
    }

    override val parent: Job2? get() = null

    override fun cancelWithCause(cause: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
