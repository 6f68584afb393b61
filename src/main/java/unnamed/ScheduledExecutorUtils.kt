package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Utility methods.
 *
 *
 * Version-specific API workarounds.
 */
internal object ScheduledExecutorUtils {
    /**
     * The lookup runs once. Null means the method is unavailable, and every later call returns
     * false.
     */
    private val removeOnCancelMethod: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
    } catch (ex: Throwable) {
        // don't care if the method doesn't exist etc.
        null
    }
    /**
     * Tries to enable setRemoveOnCancelPolicy() if possible.
     * @param executor the executor
     * @return true if successful
     */
    fun tryEnableRemoveOnCancel(executor: Executor): Boolean {
        // Any failure from the cast or the reflective invoke is reported as false rather than
        // thrown.
        try {
            val e = executor as? ScheduledThreadPoolExecutor ?: return false
            val m = removeOnCancelMethod ?: return false
            m.invoke(e, true)
            return true
        } catch (ex: Throwable) {
            // don't care if the method doesn't exist etc.
            return false
        }
    }
}
