/*
 * Serializable camera group whose id defaults to null and whose name can be reassigned.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CamerasJsonCameraGroupType(

    val id: Int? = null,

    var name: String? = null

) : Serializable
