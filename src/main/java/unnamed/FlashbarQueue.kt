package unnamed

import android.os.Handler
import android.os.Looper
import com.andrognito.flashbar.Flashbar
import java.util.ArrayDeque

/**
 * Shows queued Flashbar banners one after another: the next one [spacingMillis] after the one
 * before it (the banners MainActivity queues dismiss themselves after 5 s).
 */
class FlashbarQueue(private val spacingMillis: Long = 5_000L) {

    private val pending = ArrayDeque<Flashbar.Builder>()
    private val handler = Handler(Looper.getMainLooper())
    private val showNextRunnable = Runnable { showNext() }
    private var showing = false

    fun enqueue(builder: Flashbar.Builder) {
        pending.add(builder)
        if (!showing) showNext()
    }

    /** Drops the banners not shown yet. */
    fun clear() {
        pending.clear()
        handler.removeCallbacks(showNextRunnable)
        showing = false
    }

    private fun showNext() {
        val next = pending.poll()
        if (next == null) {
            showing = false
            return
        }
        showing = true
        next.b().h()
        handler.postDelayed(showNextRunnable, spacingMillis)
    }
}
