/*
 * Serializable request body holding an optional name for a new PTZ position.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

class UserCamerasPtzPositionsCreateParamsType (
        var name: kotlin.String? = null
) : Serializable
