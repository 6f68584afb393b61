/*
 * Runs an ActionRunnable wrapping the action once on the caller's thread. If that throws, it
 * retries on a new background thread, pausing two seconds after each failure.
 */
package unnamed

object Retry {
    private val TAG = Retry::class.java.simpleName

    private class RetryTask(private val action: () -> Unit, private val tryCount: Int) : Runnable {

        override fun run() {
            val action = ActionRunnable(action)

            retryLoop(action, tryCount)
        }
    }

    private fun retryLoop(runnable: Runnable?, retries: Int) {

        var count = retries
        var attempt = 1

        if (runnable == null) {
            return
        }

        // With tryCount 3, the loop makes at most three attempts after the first failure, so four
        // runs in total. Each Exception is swallowed, and the loop stops at the first success.
        while (count > 0) {

            try {
                runnable.run()
                break
            } catch (ignored: Exception) {
                count--
                attempt++

                try {
                    Thread.sleep(2000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }

        }

    }

    fun runWithRetry(action: () -> Unit, tryCount: Int) {

        try {
            ActionRunnable(action).run()
        } catch (e: Exception) {
            Thread(RetryTask(action, tryCount)).start()
        }

    }
}
