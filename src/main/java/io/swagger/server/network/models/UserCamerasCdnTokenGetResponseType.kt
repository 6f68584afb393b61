/*
 * Serializable network-layer result of a CDN token request; every field defaults to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasCdnTokenGetResponseType(

    val status: String? = null,

    val cdnToken: String? = null,

    val utoken: String? = null
) : Serializable
