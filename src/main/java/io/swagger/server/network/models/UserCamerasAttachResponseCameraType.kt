/*
 * Network-layer holder for a single nullable camera UID in an attach response.
 */
package io.swagger.server.network.models

data class UserCamerasAttachResponseCameraType(
    val cameraUid: String?
)
