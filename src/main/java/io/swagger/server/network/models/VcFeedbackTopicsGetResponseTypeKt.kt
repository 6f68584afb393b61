/*
 * Converts the model's feedback topics response into its network type, converting each topic with
 * toFeedbackTopicType.
 */
package io.swagger.server.network.models

fun io.swagger.server.model.VcFeedbackTopicsGetResponse.toVcFeedbackTopicsGetResponseType(): io.swagger.server.network.models.VcFeedbackTopicsGetResponseType {
    // A null topics list yields an empty list rather than null, which the non-null field type
    // requires.
    return io.swagger.server.network.models.VcFeedbackTopicsGetResponseType(
        status = this@toVcFeedbackTopicsGetResponseType.status,
        feedbackTopics = this@toVcFeedbackTopicsGetResponseType.feedbackTopics?.map(io.swagger.server.model.FeedbackTopic::toFeedbackTopicType) ?: emptyList()
    )
}
