/*
 * Holds the body of an invite request: a single optional email that is null when it is absent.
 */
package io.swagger.server.network.models.body

data class UserCamerasInvitesCreateParamsType (

    var email: String? = null
)
