package io.swagger.server.network.models

/**
 * Same source as toVcFeedbackTopicsGetResponseType; a missing topics list becomes an empty list.
 */
fun io.swagger.server.model.VcFeedbackTopicsGetResponse.toVcFeedbackTopicsGetType(): io.swagger.server.network.models.VcFeedbackTopicsGetType {
    return io.swagger.server.network.models.VcFeedbackTopicsGetType(
        status = this@toVcFeedbackTopicsGetType.status,
        feedbackTopics = this@toVcFeedbackTopicsGetType.feedbackTopics?.map(io.swagger.server.model.FeedbackTopic::toFeedbackTopicType).orEmpty()
    )
}
