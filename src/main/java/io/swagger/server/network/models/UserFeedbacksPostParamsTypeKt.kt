/*
 * Copies a feedback post into the generated model, field by field.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserFeedbacksPostParams

fun UserFeedbacksPostParamsType.toUserFeedbacksPostParams(): UserFeedbacksPostParams {
    return UserFeedbacksPostParams().also {
        // The source passes between the two enums by its string value, so both enums must use the
        // same strings.
        it.source = UserFeedbacksPostParams.SourceEnum.fromValue(source?.value)
        it.platform = platform
        it.os = os
        it.setHasFlash(hasFlash)
        it.flashVersion = flashVersion
        it.resolution = resolution
        it.email = email
        it.firstName = firstName
        it.lastName = lastName
        it.topic = topic
        it.body = body
    }
}
