/*
 * Converts a UserProfileGetResponse into a UserProfileGetResponseType by copying each field under
 * the same name. Plain values are copied unchanged. Several flags and counters pass through
 * SafeUnbox.safe, and nested objects and lists are built by their own converters.
 */
@file:JvmName("UserProfileGetResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserProfileGetResponse
import io.swagger.server.network.SafeUnbox

/**
 * Converter from UserProfileGetResponse
 */
fun UserProfileGetResponse.toUserProfileGetResponseType(): UserProfileGetResponseType {
    // Nested values use safe calls, so a null userGroup, role, supportUser, oauths or
    // availableRoles stays null instead of being converted. A non-null list is mapped element by
    // element, so two oauth entries become two OauthType values in the same order.
    return UserProfileGetResponseType(
        status = status,
        login = login,
        email = email,
        emailConfirmed = SafeUnbox.safe(emailConfirmed),
        emailChangeTo = emailChangeTo,
        emailSso = emailSso,
        phone = phone,
        phoneConfirmed = SafeUnbox.safe(phoneConfirmed),
        phoneChangeTo = phoneChangeTo,
        firstName = firstName,
        lastName = lastName,
        realm = realm,
        utcOffset = utcOffset,
        mapAvailable = SafeUnbox.safe(mapAvailable),
        camboardAvailable = SafeUnbox.safe(camboardAvailable),
        cctvClientAvailable = SafeUnbox.safe(cctvClientAvailable),
        userGroup = userGroup?.toProfileUserGroupType(),
        oauths = oauths?.map { oauth-> oauth.toOauthType() } ,
        recurrentPayments = SafeUnbox.safe(recurrentPayments),
        notifyPayments = SafeUnbox.safe(notifyPayments),
        role = role?.toRoleType(),
        availableRoles = availableRoles?.map { role-> role.toRoleType() } ,
        pushMode = pushMode,
        enableTwoFactorAuth = SafeUnbox.safe(enableTwoFactorAuth),
        supportAllowed = SafeUnbox.safe(supportAllowed),
        supportUser = supportUser?.toProfileUserSupportUserType()
    )
}
