/*
 * Concrete CameraGroupType whose overridden properties come from the constructor, defaulting to id
 * 0, a null name, empty lists and updatedAt 0.0.
 */
package io.swagger.server.network.models

class CameraSubGroupType(
    override var id: Int = 0,
    override var name: String? = null,
    override var cameras: List<CameraType> = mutableListOf(),
    override val dvrs: List<MiniDvrType> = emptyList(),
    override val users: List<MiniUserType> = emptyList(),
    override val updatedAt: Double = 0.0
): CameraGroupType()
