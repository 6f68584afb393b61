/*
 * Runs the wrapped Runnable as a submitted task and calls afterTask on its task context in a
 * finally block, so the hook runs even when the block throws.
 */
package unnamed

import kotlin.jvm.JvmField

class DispatchTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskHandler
) : SubmittedTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String =
        "Task[${block.getSimpleClassName()}@${block.identityHex()}, $submissionTime, $taskContext]"
}
