/*
 * Holds a status and a nullable feedback topic list, both defaulting to null.
 */
package io.swagger.server.network.models

data class VcFeedbackTopicsGetType(
    val status: String? = null,
    val feedbackTopics: List<io.swagger.server.network.models.FeedbackTopicType>? = null
): java.io.Serializable
