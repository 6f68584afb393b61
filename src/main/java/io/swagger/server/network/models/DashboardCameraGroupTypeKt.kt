/*
 * Converts camera groups between the model and the dashboard and plain types.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraGroup
import io.swagger.server.network.SafeUnbox

/**
 * cameraCount is not carried into CameraGroupType.
 */
fun DashboardCameraGroupType.toCameraGroupType() = CameraGroupType(id, name, cameras)

/**
 * The count is derived from the size of the cameras list, and a null list yields empty cameras.
 */
fun CameraGroup.toDashboardCameraGroupType() = DashboardCameraGroupType(
	SafeUnbox.safe(id),
	name,
	SafeUnbox.safe(cameras?.size),
	cameras?.map { it.toCameraType() } ?: listOf()
)
