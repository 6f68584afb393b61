/*
 * Completion handler that resumes a waiting Unit continuation successfully, even on cancellation.
 */
package unnamed

import kotlin.coroutines.Continuation

private class ResumeUnitHandler(
    private val continuation: Continuation<Unit>,
) : JobDisposableHandle() {
    override fun resumeOnCancel(cause: Throwable?) = continuation.resumeWith(Result.success(Unit))
}
