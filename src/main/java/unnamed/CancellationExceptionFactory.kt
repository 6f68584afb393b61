/*
 * Builds a java.util.concurrent CancellationException with a cause, which its constructor cannot
 * take directly.
 */
package unnamed

import java.util.concurrent.CancellationException

object CancellationExceptionFactory {
    @JvmStatic
    fun create(message: String?, cause: Throwable?): CancellationException {
        return CancellationException(message).apply { initCause(cause) }
    }

}
