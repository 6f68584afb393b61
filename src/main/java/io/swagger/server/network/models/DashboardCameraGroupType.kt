/*
 * A dashboard view of a camera group: its id, name, camera count and cameras.
 */
package io.swagger.server.network.models

data class DashboardCameraGroupType(
	val id: Int = 0,
	val name: String? = null,
	val cameraCount: Int? = 0,
	val cameras: List<CameraType> = listOf()
)
