/*
 * Keeps a fixed task mode for TaskHandler; reset does nothing, so the mode never changes.
 */
package unnamed

internal class TaskModeHolder(private val taskMode: Int) : TaskHandler {

    override fun reset() {
        /* no-op */
    }

    override fun getTaskMode(): Int {
        return taskMode
    }
}
