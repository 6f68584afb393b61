/*
 * Immutable state for the message text and send-button enablement; each with-method returns a
 * changed copy.
 */
package unnamed

data class RatingNegativeViewState(
    val isSendButtonEnabled: Boolean = false,
    val messageText: String = ""
) {

    fun withMessageText(messageText: String): RatingNegativeViewState = copy(messageText = messageText)

    fun withSendButtonEnabled(isSendButtonEnabled: Boolean): RatingNegativeViewState =
        copy(isSendButtonEnabled = isSendButtonEnabled)
}
