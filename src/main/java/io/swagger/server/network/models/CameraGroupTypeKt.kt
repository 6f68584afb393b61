/*
 * Builds and walks CameraGroupType trees. CameraGroup and CameraGroupV2 models convert
 * recursively, and null lists become empty ones, so counting and collecting can recurse over
 * cameraGroups without null checks.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraGroup
import io.swagger.server.model.CameraGroupV2
import io.swagger.server.network.SafeUnbox

/**
 * Counts cameras plus dvrs at this level, then adds each nested group's count recursively; for
 * example, 2 cameras, 1 dvr and a child with 3 cameras gives 6.
 */
fun CameraGroupType.countCameras(): Int {
    var counter = cameras.size
    counter += dvrs.size
    val groupCameraCounter = cameraGroups.asSequence().map {
        it.countCameras()
    }.sum()
    counter += groupCameraCounter
    return counter
}

/**
 * Collects cameras depth-first, own before nested; dvrs are left out, so the size can be below
 * countCameras.
 */
fun CameraGroupType.getAllCameras(): List<CameraType> {
    val cameraList = mutableListOf<CameraType>()

    cameraList += cameras

    cameraGroups.forEach {
        cameraList += it.getAllCameras()
    }

    return cameraList
}

fun CameraGroup.toCameraGroupType(): CameraGroupType = CameraGroupType(
        id = SafeUnbox.safe(this.id),
        name = this.name,
        cameras = this.cameras?.map { it.toCameraType() } ?: ArrayList(),
        dvrs = this.dvrs?.map { it.toMiniDvrType() } ?: emptyList(),
        users = this.users?.map { it.toMiniUserType() } ?: emptyList(),
        cameraGroups = this.cameraGroups?.map { it.toCameraGroupType() } ?: emptyList(),
        updatedAt = SafeUnbox.safe(this.updatedAt)
)

fun List<CameraGroup>.toListCameraGroupType(): List<CameraGroupType> = this.map { it.toCameraGroupType() }

/**
 * Sums the per-group recursive counts across a list of top-level groups.
 */
fun List<CameraGroupType>.countCameras(): Int = this.map { it.countCameras() }.sum()

fun CameraGroupV2.toCameraGroupType(): CameraGroupType = CameraGroupType(
        id = SafeUnbox.safe(this.id),
        name = this.name,
        cameras = this.cameras?.map { it.toCameraType() } ?: ArrayList(),
        dvrs = this.dvrs?.map { it.toMiniDvrType() } ?: listOf(),
        users = this.users?.map { it.toMiniUserType() } ?: listOf(),
        cameraGroups = this.cameraGroups?.map { it.toCameraGroupType() } ?: listOf(),
        updatedAt = SafeUnbox.safe(this.updatedAt),
)

fun List<CameraGroupV2>.toListCameraGroupTypeV2(): List<CameraGroupType> = this.map { it.toCameraGroupType() }
