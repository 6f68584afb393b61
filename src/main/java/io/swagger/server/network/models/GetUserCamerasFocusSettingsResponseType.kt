/*
 * Serializable response holding a status string and optional focus settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasFocusSettingsResponseType (

    val status: String? = null,

    val focusSettings: FocusSettingsStructType? = null
) : Serializable
