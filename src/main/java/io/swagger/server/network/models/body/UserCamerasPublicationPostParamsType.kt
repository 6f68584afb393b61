/*
 * Request body with two optional flags: regenerateToken and publicIndex.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class UserCamerasPublicationPostParamsType(
        var regenerateToken: Boolean? = null,
        var publicIndex: Boolean? = null
) : Serializable
