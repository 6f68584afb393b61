/*
 * Pairs a camera uid with a stream number in a Serializable value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraChannelType (
    val uid: String? = null,
    val stream: Int = 0
) : Serializable
