/*
 * Holds one nullable email field for the users reset-password request body.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

class VcUsersResetPasswordParamsType (
    
    var email: String? = null
): Serializable
