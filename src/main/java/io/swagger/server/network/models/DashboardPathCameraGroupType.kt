/*
 * Carries a camera group's numeric id and its optional name.
 */
package io.swagger.server.network.models

data class DashboardPathCameraGroupType (
    val id: Int,
    val name: String?
)
