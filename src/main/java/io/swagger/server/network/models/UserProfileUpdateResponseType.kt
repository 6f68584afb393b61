/*
 * A serializable result of a profile update: a status and two counts that default to 0.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserProfileUpdateResponseType(
    val status: String? = null,
    val validFor: Int = 0,
    val retryAfter: Int = 0
) : Serializable
