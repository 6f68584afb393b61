/*
 * Base for completion nodes that are always active, have no dispatcher, and remove themselves from
 * their job when disposed.
 */
package unnamed

internal abstract class JobDisposableHandle : CompletionNode(), Releasable, ActivatableState {
    override val isActive get() = true
    override val dispatcher: h21? get() = null
    /**
     * Needs job assigned first, or the lateinit access throws.
     */
    override fun dispose() { job.removeNode(this) }
    lateinit var job: AbstractJob
    override fun toString(): String = "${getSimpleClassName(this)}@${identityHex(this)}[job@${identityHex(job)}]"
}
