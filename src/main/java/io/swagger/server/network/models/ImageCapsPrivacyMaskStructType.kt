/*
 * Serializable holder of privacy mask capabilities; the region count may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsPrivacyMaskStructType(

    val numOfRegions: Int?

) : Serializable
