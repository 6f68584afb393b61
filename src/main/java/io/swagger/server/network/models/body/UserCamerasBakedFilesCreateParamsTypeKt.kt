/*
 * Turns the nullable network body for creating baked files into the server model. It builds a new
 * model and copies since, till, digest, digestRatio and eventsOnly onto it, one field at a time.
 */
@file:JvmName("UserCamerasBakedFilesCreateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasBakedFilesCreateParams

fun UserCamerasBakedFilesCreateParamsType.toUserCamerasBakedFilesCreateParams(): UserCamerasBakedFilesCreateParams {
    val data = UserCamerasBakedFilesCreateParams()
    data.since = since
    data.till = till
    data.setDigest(digest)
    data.digestRatio = digestRatio
    data.setEventsOnly(eventsOnly)
    return data
}
