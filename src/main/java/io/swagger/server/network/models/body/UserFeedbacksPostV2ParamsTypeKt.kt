/*
 * Builds a UserFeedbacksPostV2Params from the V2 network body through named arguments, copying
 * most fields directly. Source goes across by its string value into the model's enum lookup. Files
 * are converted one at a time, so a null list stays null and an empty list gives an empty list.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserFeedbacksPostV2Params

fun UserFeedbacksPostV2ParamsType.toUserFeedbacksPostV2Params(): UserFeedbacksPostV2Params {
    val model = UserFeedbacksPostV2Params(
            source = UserFeedbacksPostV2Params.SourceEnum.from(source.value),
            platform = platform,
            os = os,
            hasFlash = hasFlash,
            flashVersion = flashVersion,
            resolution = resolution,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            topicText = topicText,
            body = body,
            cameraUids = cameraUids,
            files = files?.map { it.toUserFeedbacksPostV2ParamsFiles() }
    )
    return model
}
