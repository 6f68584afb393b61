/*
 * Serializable camera group tree holding cameras, DVRs, users and nested groups; cameraGroups is
 * the only constructor property not declared open.
 */
package io.swagger.server.network.models

import java.io.Serializable

open class CameraGroupType(
        open var id: Int = 0,
        open var name: String? = null,
        open val cameras: List<CameraType> = ArrayList(),
        open val dvrs: List<MiniDvrType> = emptyList(),
        open val users: List<MiniUserType> = emptyList(),
        val cameraGroups: List<CameraGroupType> = emptyList(),
        open val updatedAt: Double = 0.0
) : Serializable
