/*
 * Wraps a lambda as a Runnable and discards its return value.
 */
package unnamed

class ActionRunnable(private val action: () -> Any) : Runnable {
    override fun run() {
        action()
    }
}
