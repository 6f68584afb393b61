/*
 * Builds the network type from a SettingsBaker by copying its template.
 */
@file:JvmName("SettingsBakerTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsBaker

fun SettingsBaker.toSettingsBakerType(): SettingsBakerType = SettingsBakerType(
    template = this.template
)
