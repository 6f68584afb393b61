/*
 * Holds one DVR and its cameras for the dashboard, with empty defaults.
 */
package io.swagger.server.network.models

data class DashboardDvrType(

    val id: Long = 0,

    val name: String? = null,

    val isOnline: Boolean = false,

    val cameraCount: Int? = 0,

    val cameras: List<CameraType> = emptyList()
)
