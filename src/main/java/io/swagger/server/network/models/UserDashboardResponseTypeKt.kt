/*
 * Builds a dashboard response type from the generated model, then stamps a utoken onto every
 * camera it holds, whether top-level or nested in groups and DVRs.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserDashboardResponse

/**
 * Each null list becomes empty, while status and paging fields copy through unchanged.
 */
fun UserDashboardResponse.toUserDashboardResponseType() = UserDashboardResponseType(
        status = status,
        offset = offset,
        limit = limit,
        total = total,
        path = path?.map { it.toDashboardPathCameraGroupType() } ?: listOf(),
        cameraGroups = cameraGroups?.map { it.toDashboardCameraGroupType() } ?: listOf(),
        dvrs = dvrs?.map { it.toDashboardDvrType() } ?: listOf(),
        cameras = cameras?.map { it.toCameraType() } ?: listOf()
)

/**
 * Returns the same object through apply, so it can be chained after the conversion.
 */
fun UserDashboardResponseType.withUtoken(utoken: String?) = apply {
    (cameras + cameraGroups.flatMap { it.cameras } + dvrs.flatMap { it.cameras }).forEach {
        it.utoken = utoken
    }
}
