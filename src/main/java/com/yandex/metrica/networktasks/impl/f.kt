/*
 * Runs one network task: if a(), the execution policy and the backoff policy all allow it, it
 * attempts hosts through the strategy and reports each outcome to the backoff policy; otherwise it
 * calls r() on the task.
 */
package com.yandex.metrica.networktasks.impl

import com.yandex.metrica.networktasks.api.ExponentialBackoffPolicy
import com.yandex.metrica.networktasks.api.IExecutionPolicy
import com.yandex.metrica.networktasks.api.NetworkTask

class f(
    private val networkTask: NetworkTask,
    private val rootThreadStateSource: c,
    private val taskPerformingStrategy: d
) : Runnable {

    override fun run() {
        val exponentialBackoffPolicy: ExponentialBackoffPolicy = networkTask.f()
        val executionPolicy: IExecutionPolicy = networkTask.d()
        var canBeExecuted = true
        if (rootThreadStateSource.a() &&
            executionPolicy.canBeExecuted() &&
            exponentialBackoffPolicy.canBeExecuted(networkTask.i())
        ) {
            var requestHasMoreHosts: Boolean = networkTask.n()
            var hostAttemptResult: Boolean? = null
            // Try hosts one by one until one succeeds or no more attempts are allowed
            while (rootThreadStateSource.a() &&
                requestHasMoreHosts &&
                exponentialBackoffPolicy.canBeExecuted(networkTask.i())
            ) {
                hostAttemptResult = taskPerformingStrategy.b(networkTask)
                // Success ends the loop; a failure continues only while v() is true, with a() and
                // the backoff policy rechecked on each pass.
                requestHasMoreHosts = !hostAttemptResult && networkTask.v()
                exponentialBackoffPolicy.onHostAttemptFinished(hostAttemptResult)
            }
            // Still null if the loop never ran, for example when n() was false at the start; r()
            // is not called in that case.
            if (hostAttemptResult != null) {
                exponentialBackoffPolicy.onAllHostsAttemptsFinished(hostAttemptResult)
            }
        } else {
            canBeExecuted = false
        }

        if (!canBeExecuted) {
            networkTask.r()
        }
    }
}
