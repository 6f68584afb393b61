/*
 * Converts the model settings tree by handing each present section to its own converter.
 */
@file:JvmName("SettingsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Settings

fun Settings.toSettingsType(): SettingsType {
    // Null sections stay null, and hosts passes through without conversion.
    return SettingsType(
        baker = this.baker?.toSettingsBakerType(),
        screenshoter = this.screenshoter?.toSettingsScreenshoterType(),
        streaming = this.streaming?.toSettingsStreamingType(),
        ws = this.ws?.toSettingsWsType(),
        hosts = this.hosts
    )
}
