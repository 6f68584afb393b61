package io.swagger.server.network.models.body

/**
 * Parameters used to update a camera group.
 */
data class UserCameraGroupsPutParamsType(
    var name: String? = null,
    var cameras: List<String>? = null,
    var cameraGroups: List<Int>? = null,
    var parentId: Int? = null
)
