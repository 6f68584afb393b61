/*
 * Maps a FeedbackTopic to a FeedbackTopicType. The id goes through SafeUnbox.safe because the
 * target id is a non-null Int, while slug, source and topic pass through unchanged.
 */
@file:JvmName("FeedbackTopicTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.FeedbackTopic
import io.swagger.server.network.SafeUnbox

fun FeedbackTopic.toFeedbackTopicType(): FeedbackTopicType = FeedbackTopicType(
        id = SafeUnbox.safe(this.id),
        slug = this.slug,
        source = this.source,
        topic = this.topic
)
