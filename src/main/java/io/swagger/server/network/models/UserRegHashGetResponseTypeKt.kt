/*
 * Copies status and regHash from UserRegHashGetResponse into UserRegHashGetResponseType unchanged,
 * so nulls stay null.
 */
@file:JvmName("UserRegHashGetResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserRegHashGetResponse

/**
 * Converter from UserRegHashGetResponse
 */
fun UserRegHashGetResponse.toUserRegHashGetResponseType(): UserRegHashGetResponseType {
    return UserRegHashGetResponseType(
        status = status,
        regHash = regHash
    )
}
