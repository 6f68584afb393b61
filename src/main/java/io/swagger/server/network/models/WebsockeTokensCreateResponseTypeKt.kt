/*
 * Copies the token from WebsockeTokensCreateResponse into its serializable type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.WebsockeTokensCreateResponse

fun WebsockeTokensCreateResponse.toWebsockeTokensCreateResponseType() =
    WebsockeTokensCreateResponseType(token)
