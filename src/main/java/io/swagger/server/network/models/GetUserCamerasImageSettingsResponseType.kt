/*
 * Serializable response holding a status string and optional image settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasImageSettingsResponseType (

    val status: String? = null,

    val imageSettings: ImageSettingsStructType? = null
) : Serializable
