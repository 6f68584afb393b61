/*
 * State of a job that reports whether it is active and holds an optional node list.
 */
package unnamed

interface ActivatableState {

    val isActive: Boolean

    val job: NodeList?
}
