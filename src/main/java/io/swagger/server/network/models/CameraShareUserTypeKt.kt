/*
 * Copies email, first name and last name from a CameraShareUser model into a CameraShareUserType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraShareUser

fun CameraShareUser.toCameraShareUserType(): CameraShareUserType {
    return CameraShareUserType(
        email, firstName, lastName
    )
}
