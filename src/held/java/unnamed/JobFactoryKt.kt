/*
 * Creates a CompletableJob as a NonCancellingJob, optionally under parent.
 */
package unnamed

fun Job(parent: Job? = null): CompletableJob = NonCancellingJob(parent)
