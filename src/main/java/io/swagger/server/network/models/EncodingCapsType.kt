/*
 * Lists the supported resolutions and video codecs; both default to empty lists but also accept
 * null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class EncodingCapsType (

    val resolutions: List<EncodingCapsResolutionType>? = emptyList(),

    val videoCodecs: List<EncodingCapsVideoCodecType>? = emptyList()

) : Serializable
