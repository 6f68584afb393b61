/*
 * Runnable base carrying a submission time and a task context.
 */
package unnamed

internal abstract class SubmittedTask(
    @JvmField var submissionTime: Long = 0L,
    @JvmField var taskContext: TaskHandler = TaskContexts.defaultContext
) : Runnable
