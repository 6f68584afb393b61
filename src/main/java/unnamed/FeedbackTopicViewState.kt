/*
 * Holds the feedback topic screen's loading flag and its topic list. Both change only through
 * copies.
 */
package unnamed

data class FeedbackTopicViewState(
    val isLoadingVisible: Boolean = false,
    val listState: List<FeedbackTopicItem> = emptyList()
) {
    fun withLoadingVisible(isLoadingVisible: Boolean): FeedbackTopicViewState {
        return this.copy(isLoadingVisible = isLoadingVisible)
    }

    /**
     * A null list is stored as empty, so listState is never null.
     */
    fun withListState(listState: List<FeedbackTopicItem>?): FeedbackTopicViewState {
        return this.copy(listState = listState ?: emptyList())
    }
}
