/*
 * Immutable state with a send-button flag and a star count; each with-method returns a copy
 * changing one field.
 */
package unnamed

data class RatingMainViewState(
    val isSendButtonEnabled: Boolean = false,
    val starsCount: Int = 0
) {
    fun withSendButtonEnabled(isSendButtonEnabled: Boolean) = copy(isSendButtonEnabled = isSendButtonEnabled)

    fun withStarsCount(starsCount: Int) = copy(starsCount = starsCount)
}
