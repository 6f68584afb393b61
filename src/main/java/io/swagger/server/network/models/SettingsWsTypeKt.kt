/*
 * Builds the network websocket settings by copying the URL string across.
 */
@file:JvmName("SettingsWsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsWs

fun SettingsWs.toSettingsWsType(): SettingsWsType {
    return SettingsWsType(
        websocketsUrl = this.websocketsUrl
    )
}
