/*
 * Serializable response holding a status string and optional PirTriggerSettingsType settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasPirTriggerResponseType (

    val status: String? = null,

    val settings: PirTriggerSettingsType? = null
) : Serializable
