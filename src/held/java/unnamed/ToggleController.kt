package unnamed

/**
 * isActive and isPaused are separate flags; nothing here makes them mutually exclusive.
 */
interface ToggleController {

    val isActive: Boolean

    fun activate()

    val isPaused: Boolean

    fun pause()
}
