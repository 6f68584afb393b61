/*
 * Parameters for a camera post. Each field has no default, so it must be passed, but it may be
 * null.
 */
package io.swagger.server.network.models

data class UserRoseCamerasPostParamsType(
    val name: String?,
    val url: String?,
    val cameraGroupUid: Int?,
    val utcOffset: Int?
)
