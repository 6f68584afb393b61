/*
 * Converts a UserCamerasUserSharesGetResponse into a Serializable data class, mapping each
 * UserShare through toUserShareType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasUserSharesGetResponse
import io.swagger.server.model.UserShare
import java.io.Serializable

data class UserCamerasUserSharesGetResponseType(
    val status: String? = null,
    val userShares: List<UserShareType> = emptyList()
) : Serializable

fun UserCamerasUserSharesGetResponse.toUserCamerasUserSharesGetResponseType(): UserCamerasUserSharesGetResponseType =
    UserCamerasUserSharesGetResponseType(
        status = this.status,
        userShares = this.userShares?.map(UserShare::toUserShareType) ?: emptyList()
    )
