package io.swagger.server.network.models.body

/**
 * Parameters used to create a camera group.
 */
data class UserCameraGroupsPostParamsType(
    var name: String? = null,
    var cameras: List<String>? = null,
    var cameraGroups: List<Int>? = null,
    var dvrs: List<Long>? = null,
    var parentId: Int? = null
)
