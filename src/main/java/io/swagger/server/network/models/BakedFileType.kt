/*
 * Holds one baked file record as an immutable, Serializable Kotlin value, with non-null numbers
 * and flags and nullable strings, so instances can go through standard Java serialization.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Every parameter has a default, so callers may name only the fields they have; status alone
 * defaults to -1 rather than zero.
 */
data class BakedFileType (
    val id: Int = 0,
    val cameraUid: String? = null,
    val cameraName: String? = null,
    val utcOffset: Int = 0,
    val cdnToken: String? = null,
    val dataCenterBaker: String? = null,
    val status: Int = -1,
    val since: Double = 0.0,
    val till: Double = 0.0,
    val filename: String? = null,
    val downloadFilename: String? = null,
    val screenshots: kotlin.Any? = null,
    val length: Double = 0.0,
    val digest: Boolean = false,
    val digestRatio: Double = 0.0,
    val eventsOnly: Boolean = false,
    val createdAt: Double = 0.0,
    val updatedAt: Double = 0.0,
    val size: Int = 0
) : Serializable
