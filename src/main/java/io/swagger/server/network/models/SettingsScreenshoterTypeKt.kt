/*
 * Builds the network form of the screenshoter settings by passing the model's sizes list through
 * unchanged.
 */
@file:JvmName("SettingsScreenshoterTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsScreenshoter

fun SettingsScreenshoter.toSettingsScreenshoterType(): SettingsScreenshoterType {
    return SettingsScreenshoterType(
        sizes = this.sizes
    )
}
