package unnamed

/**
 * The app lock (AppLockManager): active while fingerprint unlock is on and available; paused while
 * the app waits to be unlocked.
 */
interface ToggleController {
    fun isActive(): Boolean
    fun activate()
    fun isPaused(): Boolean
    fun pause()
}
