/*
 * Job state with no node list, shown as Empty{Active} when active and Empty{New} when not.
 */
package unnamed

private class EmptyState(
    private val active: Boolean
) : ActivatableState {
    override val isActive: Boolean
        get() = active
    override val job: NodeList?
        get() = null

    override fun toString() = "Empty{${if (isActive) "Active" else "New"}}"
}
