/*
 * Holds optional profile-update fields, each null by default. As a data class it gets value
 * equality and copy(), and Serializable lets it pass through Java object serialization.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class UserProfileUpdateParamsType(
        var phone: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var utcOffset: Int? = null,
        var recurrentPayments: Boolean? = null,
        var notifyPayments: Boolean? = null,
        var pushMode: Int? = null,
        var enableTwoFactorAuth: Boolean? = null,
        var supportAllowed: Boolean? = null
) : Serializable
