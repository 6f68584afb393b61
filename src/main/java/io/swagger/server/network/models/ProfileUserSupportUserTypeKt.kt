/*
 * Copies the email of a ProfileUserSupportUser into a new ProfileUserSupportUserType, unchanged
 * and possibly null.
 */
@file:JvmName("ProfileUserSupportUserTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ProfileUserSupportUser

fun ProfileUserSupportUser.toProfileUserSupportUserType(): ProfileUserSupportUserType {

  return ProfileUserSupportUserType(

    email = this.email
  )
}
