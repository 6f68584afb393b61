/*
 * Serializable network-layer index of event stores, with a status and optional lists of sources
 * and kinds.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasEstoreEventKindsIndexResponseType(

    val status: String?,

    val sources: List<EstoreSourceType>?,

    val kinds: List<EstoreKindType>?
) : Serializable
