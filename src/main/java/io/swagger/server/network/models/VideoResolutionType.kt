package io.swagger.server.network.models

import java.io.Serializable

/**
 * Video resolution
 * @param width Width
 * @param height Height
 */
data class VideoResolutionType(

    val width: Int? = null,

    val height: Int? = null
) : Serializable
