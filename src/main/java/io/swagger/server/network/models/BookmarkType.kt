/*
 * Holds a bookmark on a camera as a Serializable value, with begin and end kept as Double.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class BookmarkType (
    val id: Long = 0,
    val begin: Double = 0.0,
    val end: Double = 0.0,
    val name: String? = null,
    val cameraUid: String? = null,
    val cameraName: String? = null,
    val kind: String? = null,
    val uuid: String? = null
) : Serializable
