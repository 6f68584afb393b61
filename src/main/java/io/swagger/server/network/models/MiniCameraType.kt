/*
 * Serializable holder for one optional camera uid, null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MiniCameraType(
    val uid: String? = null,
) : Serializable
