/*
 * Copies the generated publication response into the network type; the two flags come from the
 * isIsPublished and isPublicIndex getters, in that order.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPublicationGetResponse

fun UserCamerasPublicationGetResponse.toUserCamerasPublicationGetResponseType(): UserCamerasPublicationGetResponseType =
        UserCamerasPublicationGetResponseType(status, publicToken, shortLink, isIsPublished, isPublicIndex)
