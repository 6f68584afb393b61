/*
 * Declares a Releasable that exposes its parent job; it is internal and deprecated at error level.
 */
package unnamed

import kotlin.DeprecationLevel
import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
@InternalCoroutinesApi
public interface ej : Releasable {
    /**
     * Returns the parent job.
     */
    public val parent: Job2?

    @InternalCoroutinesApi
    public fun c(cause: Throwable): Boolean
}
