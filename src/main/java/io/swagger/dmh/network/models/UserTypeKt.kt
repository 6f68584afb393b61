/*
 * Two converters build a UserType, one from a tenant registration response's nested data and one
 * from a User model, turning each flat into a FlatType with toFlatType.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.TenantRegistrationResponse
import io.swagger.dmh.model.User
import io.swagger.dmh.network.SafeUnbox

fun TenantRegistrationResponse.toUserType(): UserType {
    return UserType(
        email = data.email,
        id = data.id.toInt(),
        phone = data.phone,
        flats = data.flats.map { it.toFlatType() }
    )
}

fun User.toUserTypeFromUser(): UserType {
    return UserType(
        email = email,
        id = SafeUnbox.unboxInt(id),
        phone = phone,
        flats = flats?.map { it.toFlatType() } ?: emptyList()
    )
}
