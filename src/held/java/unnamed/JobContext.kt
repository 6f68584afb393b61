package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/** Creates a [CompletableJob2] instance. */
public fun createJob(parent: Job2? = null): CompletableJob2 = ParentCheckingJob(parent)

/** Cancels the [Job2] of this context, if any. */
public fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    // A context without a Job2 is left as is; nothing is thrown.
    this[Job2.Key]?.cancel(cause)
}

/** Check that a [Job2] is still active, and throws a [CancellationException] otherwise. */
public fun Job2.checkActive(): Unit {
    if (!isActive) throw cancellationException
}

/** Check that the context's [Job2] is still active, throws a [CancellationException] otherwise. */
public fun CoroutineContext.ensureActive() {
    // Passes silently when the context holds no Job2.
    this[Job2.Key]?.checkActive()
}
