/*
 * Serializable response holding a status string and an optional encoding schema.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasEncodingSchemaResponseType (

    val status: String? = null,

    val encodingSchema: EncodingSchemaType? = null
) : Serializable
