/*
 * Serializable camera-groups response; its lists default to empty and layoutVersion to -1 when not
 * supplied.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCameraGroupsIndexResponseType(
    val status: String? = null,
    val layoutVersion: Int = -1,
    val cameraGroups: List<CameraGroupType> = listOf(),
    val cameras: List<CameraType> = listOf(),
    val dvrs: List<MiniDvrType> = listOf()
) : Serializable
