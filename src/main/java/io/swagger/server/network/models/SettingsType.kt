/*
 * Serializable root of the settings tree, grouping per-feature sections and a host list, all
 * optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsType(
    val baker: SettingsBakerType? = null,
    val screenshoter: SettingsScreenshoterType? = null,
    val streaming: SettingsStreamingType? = null,
    val ws: SettingsWsType? = null,
    val hosts: List<String>? = null
): Serializable
