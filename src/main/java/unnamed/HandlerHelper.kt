/*
 * Posts runnables to a handler on the main looper after a delay. Each post first clears queued
 * messages with what code 0. cancelAll removes everything queued and turns off all later posting
 * for good.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.annotation.IntRange

class HandlerHelper(
    @androidx.annotation.IntRange(
        from = 0,
        to = 60000
    ) private val requestDelay: Int = 300
) {
    private val tag = HandlerHelper::class.java.simpleName

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only by cancelAll and never reset, so after cancelAll every later postDelayed call is
     * ignored.
     */
    private var cancelled = false

    private fun postDelayedInternal(runnable: Runnable, @IntRange(from = 0, to = 60000) delay: Int) {
        // Debug text; it is built but not output anywhere
        "postDelayedInner: runnable=$runnable, delay=$delay"
        // Runs before the cancelled check, so it clears messages even when no new post follows.
        cancelPending()

        if (!cancelled) {
            handler.postDelayed(runnable, delay.toLong())
        }
    }

    fun cancelAll() {
        cancelled = true
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun cancelPending() {
        handler.removeMessages(0)
    }

    fun postDelayed(runnable: Runnable, @IntRange(from = 0, to = 60000) delay: Int) {
        postDelayedInternal(runnable, delay)
    }

    override fun toString(): String {
        return "HandlerHelper{handler=$handler, requestDelay=$requestDelay}"
    }

    companion object {
    }
}
