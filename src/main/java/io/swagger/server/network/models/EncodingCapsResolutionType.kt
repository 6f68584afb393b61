/*
 * Pairs a video resolution with its maximum framerate, and either one may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class EncodingCapsResolutionType (

    val resolution: VideoResolutionType? = null,

    val maxFramerate: VideoFramerateType? = null

) : Serializable
