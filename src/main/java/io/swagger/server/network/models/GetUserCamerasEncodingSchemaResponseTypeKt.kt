/*
 * Copies the status from the server model response and converts the encoding schema only when it
 * is present, so a null schema stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasEncodingSchemaResponse

fun GetUserCamerasEncodingSchemaResponse.toGetUserCamerasEncodingSchemaResponseType() : GetUserCamerasEncodingSchemaResponseType {
    return GetUserCamerasEncodingSchemaResponseType(
            status = status,
            encodingSchema = encodingSchema?.toEncodingSchemaType()
    )
}
