package unnamed

/** One topic of the feedback topic list; topics are told apart by their text. */
data class FeedbackTopicItem(val topic: String) : DiffItem() {
    override val itemId: Int
        get() = topic.hashCode()
}
