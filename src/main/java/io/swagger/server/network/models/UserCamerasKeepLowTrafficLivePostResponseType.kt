/*
 * Serializable response that holds a status and an offAt string, both nullable and defaulting to
 * null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasKeepLowTrafficLivePostResponseType(
    val status: String? = null,
    val offAt: String? = null
) : Serializable
