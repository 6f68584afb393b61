/*
 * Converts the model-layer index response into its serializable network counterpart.
 */
@file:JvmName("SettingsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsIndexResponse

fun SettingsIndexResponse.toSettingsIndexResponseType(): SettingsIndexResponseType {
    // Status passes through unchanged, and null settings stay null.
    return SettingsIndexResponseType(
        status = this.status, settings = this.settings?.toSettingsType()
    )
}
