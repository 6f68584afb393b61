package unnamed

/**
 * Job that attaches to [parent] and remembers whether any of its ancestors
 * reported [isCancelled] at construction time.
 */
open class ParentCheckingJob(parent: rp0?) : AbstractJob(active = true), StreamContract {
    /**
     * initParentJob runs first because the ancestor walk starts from the parentHandle it sets up.
     */
    private val parentCancelled = run {
        initParentJob(parent)
        hasCancelledAncestor()
    }

    // Walks up the parent chain looking for an ancestor that reports cancellation.
    private fun hasCancelledAncestor(): Boolean {
        var ancestor = (parentHandle as? ChildJobHandle)?.job
        while (ancestor != null) {
            if (ancestor.isCancelled) return true
            ancestor = (ancestor.parentHandle as? ChildJobHandle)?.job
        }
        return false
    }

    /**
     * Fixed at construction. Later cancellation of this job or any ancestor is not reflected here.
     */
    override val isCancelled: Boolean
        get() = parentCancelled

    override val completesOnCancel: Boolean
        get() = true
}
