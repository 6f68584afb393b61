/*
 * Serializable min-max pair; either bound can be null, and the bounds are not checked against each
 * other.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsRangeType(

    val min: Int?,

    val max: Int?

) : Serializable
