package unnamed

/**
 * The app's audio state: while push-to-talk is active the player's sound is held back.
 */
interface AudioInteractor {

    fun setPttActive(active: Boolean)
}
