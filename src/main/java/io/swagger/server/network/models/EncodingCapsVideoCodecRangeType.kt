/*
 * Holds an optional minimum and maximum for a video codec setting.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class EncodingCapsVideoCodecRangeType (

    val min: Int? = null,

    val max: Int? = null

) : Serializable
