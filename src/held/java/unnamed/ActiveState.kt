/*
 * Singleton marker state whose string form is the fixed name Active.
 */
package unnamed

private object ActiveState : StateMarker {
    override fun toString(): String = "Active"
}
