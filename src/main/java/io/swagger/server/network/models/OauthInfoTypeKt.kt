/*
 * Copies the model OAuth info name, null included, into its network type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.OauthInfo

fun OauthInfo.toOauthInfoType(): OauthInfoType =
    OauthInfoType(
        name = name
    )
