/*
 * Maps model streaming settings to the network type, re-resolving each platform enum from its
 * string value.
 */
@file:JvmName("SettingsStreamingTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsStreaming

fun SettingsStreaming.toSettingsStreamingType(): SettingsStreamingType {
    // A null enum, or a value no constant matches, becomes null.
    return SettingsStreamingType(
        protocol = this.protocol, androidProtocol = SettingsStreamingType.AndroidProtocolEnum.from(this.androidProtocol?.value), iosProtocol = SettingsStreamingType.IosProtocolEnum.from(this.iosProtocol?.value)
    )
}
