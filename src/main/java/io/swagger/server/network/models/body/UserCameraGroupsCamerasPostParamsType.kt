package io.swagger.server.network.models.body

/**
 * Parameters used to associate a camera with a camera group.
 * @param uid The unique identifier of the camera.
 */
class UserCameraGroupsCamerasPostParamsType(
    var uid: String? = null
)
