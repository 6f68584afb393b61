/*
 * Two mapTo overloads move the single url field between UserRtspChecksPostParamsType and
 * UserRtspChecksPostParams in either direction.
 */
@file:JvmName("UserRtspChecksPostParamsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserRtspChecksPostParams

/**
 * Converter to UserRtspChecksPostParams
 */
fun UserRtspChecksPostParamsType.mapTo(): UserRtspChecksPostParams {
    return UserRtspChecksPostParams(
        url = url
    )
}

/**
 * Converter from UserRtspChecksPostParams
 */
fun UserRtspChecksPostParams.mapTo(): UserRtspChecksPostParamsType {
    // Called on the model class, this builds the Type class, since the receiver decides which
    // overload runs.
    return UserRtspChecksPostParamsType(
        url = url
    )
}
