/*
 * Network-layer attach response wrapping an optional nested camera UID holder.
 */
package io.swagger.server.network.models

data class UserCamerasAttachResponseType(
    val responseCameraUid: UserCamerasAttachResponseCameraType?
)
