/*
 * A serializable pair of status and regHash strings, both nullable and null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserRegHashGetResponseType(
    val status: String? = null,
    val regHash: String? = null
) : Serializable
