/*
 * Parameters for attaching a camera, with every field nullable.
 */
package io.swagger.server.network.models

data class UserCamerasAttachParamsType(
    val serialNumber: String?,
    val macAddress: String?,
    val regHash: String?,
    val offset: Int?,
    val cameraGroupId: Int?
)
