/*
 * Copies the file name into a new UserFeedbacksPostV2ParamsFiles. The V2 feedback converter calls
 * this once for each file.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserFeedbacksPostV2ParamsFiles

fun UserFeedbacksPostV2ParamsFilesType.toUserFeedbacksPostV2ParamsFiles(): UserFeedbacksPostV2ParamsFiles {
    val model = UserFeedbacksPostV2ParamsFiles()
    model.filename = filename
    return model
}
