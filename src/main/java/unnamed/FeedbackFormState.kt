/*
 * Immutable feedback form state; each with-call returns a new copy and leaves the original
 * unchanged.
 */
package unnamed

data class FeedbackFormState(
    val isLoadingVisible: Boolean = false,
    val topicText: String = "",
    val messageText: String = ""
) {

    fun withLoadingVisible(isLoadingVisible: Boolean): FeedbackFormState {
        return this.copy(isLoadingVisible = isLoadingVisible)
    }

    fun withMessageText(messageText: String): FeedbackFormState =
        copy(messageText = messageText)

    /**
     * The label reads FeedbackFormViewState rather than the class name, so search logs by that
     * label.
     */
    override fun toString(): String =
        "FeedbackFormViewState(isLoadingVisible=$isLoadingVisible, topicText=$topicText, messageText=$messageText)"
}
