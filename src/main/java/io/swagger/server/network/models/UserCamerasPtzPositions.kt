/*
 * Non-null pairing of a status string with a list of PtzPosition values.
 */
package io.swagger.server.network.models

data class UserCamerasPtzPositions(
    val status:String,
    val ptzPositions: List<PtzPosition>
)
