/*
 * Maps a server feedback topic to a list item, turning a null topic into "".
 */
package unnamed

import io.swagger.server.network.models.FeedbackTopicType

fun FeedbackTopicType.toFeedbackTopic(): FeedbackTopicItem = FeedbackTopicItem(
    topic = topic ?: ""
)
