package unnamed

/**
 * Declares a suspending owner-processing step and a non-suspending release.
 */
interface OwnerLifecycleCallback {

    suspend fun processOwner(owner: Any?)

    fun releaseOwner(owner: Any?)
}
