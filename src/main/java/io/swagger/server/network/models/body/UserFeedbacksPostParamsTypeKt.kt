/*
 * Builds a new server-side UserFeedbacksPostParams from the network feedback body by copying each
 * field across unchanged. Only source changes form: its string value is handed to the model's own
 * enum.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserFeedbacksPostParams

fun UserFeedbacksPostParamsType.toUserFeedbacksPostParams(): UserFeedbacksPostParams {
    val model = UserFeedbacksPostParams()
    model.source = UserFeedbacksPostParams.SourceEnum.fromValue(source?.value)
    model.platform = platform
    model.os = os
    model.setHasFlash(hasFlash)
    model.flashVersion = flashVersion
    model.resolution = resolution
    model.email = email
    model.firstName = firstName
    model.lastName = lastName
    model.topic = topic
    model.body = body
    return model
}
