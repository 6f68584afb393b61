/*
 * Serializable form of a camera encoding-schema update request: the stream number passes through
 * unchanged and the nested schema goes through its own converter.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingSchemaUpdateParams
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest
import java.io.Serializable

data class PutUserCamerasEncodingSchemaRequestType (

    val stream: Int? = null,

    val encodingSchema: EncodingSchemaUpdateParamsType? = null

): Serializable

/**
 * A null encodingSchema stays null instead of being mapped, so the result may carry only a stream.
 */
internal fun PutUserCamerasEncodingSchemaRequest.toPutUserCamerasEncodingSchemaRequestType() = PutUserCamerasEncodingSchemaRequestType(
    stream = this.stream,
    encodingSchema = this.encodingSchema?.toEncodingSchemaUpdateParamsType()
)
