/*
 * Camera fragments response; by default, status is "ok" and the list is empty.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ResponseCamerasFragmentsGetType (

    val status: String = "ok",

    val fragments: List<CameraFragmentType> = listOf()

): Serializable
