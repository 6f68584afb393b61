/*
 * Serializable network form of OAuth info, holding only an optional name.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class OauthInfoType(

    val name: String? = null
) : Serializable
