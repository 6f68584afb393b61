/*
 * Dashboard page holding the paging counters plus the path, camera group, DVR and camera lists,
 * each defaulting to empty.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserDashboardResponse

data class UserDashboardResponseType(
        val status: UserDashboardResponse.StatusEnum? = null,
        val offset: Int? = null,
        val limit: Int? = null,
        val total: Int? = null,
        val path: List<DashboardPathCameraGroupType> = listOf(),
        val cameraGroups: List<DashboardCameraGroupType> = listOf(),
        val dvrs: List<DashboardDvrType> = listOf(),
        val cameras: List<CameraType> = listOf()
) {
    /**
     * Counts only DVRs, camera groups and top-level cameras, not path entries or nested cameras;
     * two DVRs, one group and three cameras give 6.
     */
    val size get() = dvrs.size + cameraGroups.size + cameras.size
}
