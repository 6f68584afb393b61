/*
 * Copies every profile field one-for-one into a fresh UserProfileUpdateParams. Null fields are
 * assigned as null rather than skipped, so the model keeps whatever nulls the body had.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserProfileUpdateParams

fun UserProfileUpdateParamsType.toUserProfileUpdateParams(): UserProfileUpdateParams {
    val model = UserProfileUpdateParams()
    model.phone = phone
    model.firstName = firstName
    model.lastName = lastName
    model.utcOffset = utcOffset
    model.recurrentPayments = recurrentPayments
    model.notifyPayments = notifyPayments
    model.pushMode = pushMode
    model.enableTwoFactorAuth = enableTwoFactorAuth
    model.supportAllowed = supportAllowed
    return model
}
