/*
 * A parent-checking job whose childCancelled returns false for every cause.
 */
package unnamed

private class NonCancellingJob(parent: Job2?) : ParentCheckingJob(parent) {
    override fun childCancelled(cause: Throwable): Boolean = false
}
