/*
 * Copies an Oauth into an OauthType field by field; a null info stays null and is not converted.
 */
@file:JvmName("OauthTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Oauth

fun Oauth.toOauthType(): OauthType{
  return OauthType(
    provider = this.provider,
    uid = this.uid,
    info = this.info?.toOauthInfoType()
  )
}
