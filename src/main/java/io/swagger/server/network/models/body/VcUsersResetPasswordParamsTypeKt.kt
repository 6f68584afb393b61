/*
 * Converts the reset-password body type into a VcUsersResetPasswordParams model by assigning its
 * email to a new instance.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.VcUsersResetPasswordParams

fun VcUsersResetPasswordParamsType.toVcUsersResetPasswordParams(): VcUsersResetPasswordParams {
    val params = VcUsersResetPasswordParams()
    params.email = email
    return params
}
