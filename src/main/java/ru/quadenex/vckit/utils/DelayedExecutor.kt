/*
 * Runs a callback after a delay on a chosen looper, keyed by an integer message code, with at most
 * one pending message per code when scheduled through start.
 */
package ru.quadenex.vckit.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

class DelayedExecutor constructor(
    private val myLooper: Looper = Looper.getMainLooper(),
    private val onMessage: (Int, Bundle?) -> Unit
) : Handler(myLooper) {

    override fun handleMessage(message: Message) {
        // Drops any still-queued message with the same code before calling back.
        removeMessages(message.what)
        onMessage(message.what, message.data)
    }

    fun start(message: Int, delay: Long, data: Bundle? = null) {
        // Restarting replaces the pending message with this code, so repeated calls push the
        // firing time back.
        removeMessages(message)
        if (data == null) {
            sendEmptyMessageDelayed(message, delay)
        } else {
            val msg = Message()
            msg.data = data
            msg.what = message
            sendMessageDelayed(msg, delay)
        }
    }

    fun stop(message: Int? = null) {
        if (message == null) {
            // Null clears every pending message and callback on this handler.
            removeCallbacksAndMessages(null)
        } else {
            removeMessages(message)
        }
    }
}
