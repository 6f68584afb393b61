/*
 * Serializable holder for a status and a feedback topic list that defaults to empty.
 */
package io.swagger.server.network.models

data class VcFeedbackTopicsGetResponseType(
    val status: String? = null,
    val feedbackTopics: List<io.swagger.server.network.models.FeedbackTopicType> = listOf()
): java.io.Serializable
