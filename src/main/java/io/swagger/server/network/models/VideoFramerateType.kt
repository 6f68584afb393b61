/*
 * Holds a nullable integer numerator and denominator, both defaulting to null; nothing here
 * divides them.
 */
package io.swagger.server.network.models

data class VideoFramerateType(
    val numerator: Int? = null,
    val denominator: Int? = null
): java.io.Serializable
