package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Public wrappers that delegate directly. The parent job defaults to none.
 */
public fun newJob(job: Job2? = null): CompletableJob2 {
    return createJob(job)
}

/**
 * Cancels this context's job, optionally with the given cause.
 */
public fun CoroutineContext.cancelContextWith(e: CancellationException? = null) {
    cancelJob(this, e)
}

public fun checkJobActive(job: Job2) {
    return checkActive(job)
}

public fun CoroutineContext.ensureContextActive() {
    return ensureActive(this)
}
