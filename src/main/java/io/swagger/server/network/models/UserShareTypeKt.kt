/*
 * Builds a UserShareType from a UserShare, copying id and converting user with
 * toCameraShareUserType only when it is not null.
 */
@file:JvmName("UserShareTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserShare

/**
 * Converter from UserShare
 */
fun UserShare.toUserShareType(): UserShareType {
    return UserShareType(
        id = id,
        user = user?.toCameraShareUserType()
    )
}
