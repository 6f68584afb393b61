/*
 * Serializable pair of latitude and longitude, kept as nullable strings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraLocationType(
        val lat: String? = null,
        val lng: String? = null
) : Serializable
