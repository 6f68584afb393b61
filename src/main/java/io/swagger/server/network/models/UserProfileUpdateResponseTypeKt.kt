/*
 * Builds a UserProfileUpdateResponseType from a UserProfileUpdateResponse and copies status
 * unchanged.
 */
@file:JvmName("UserProfileUpdateResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserProfileUpdateResponse
import io.swagger.server.network.SafeUnbox

/**
 * Converter from UserProfileUpdateResponse
 */
fun UserProfileUpdateResponse.toUserProfileUpdateResponseType(): UserProfileUpdateResponseType {
    // validFor and retryAfter go through SafeUnbox.safe because the target fields are non-null
    // Int.
    return UserProfileUpdateResponseType(
        status = status,
        validFor = SafeUnbox.safe(validFor),
        retryAfter = SafeUnbox.safe(retryAfter)
    )
}
