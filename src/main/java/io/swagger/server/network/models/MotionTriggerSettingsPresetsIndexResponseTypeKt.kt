/*
 * Builds the network index response from the model response, converting each preset in list order.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MotionTriggerSettingsPresetsIndexResponse

fun MotionTriggerSettingsPresetsIndexResponse.toMotionTriggerSettingsPresetsIndexResponseType(): MotionTriggerSettingsPresetsIndexResponseType =
    MotionTriggerSettingsPresetsIndexResponseType(
        status = status,
        motionTriggerSettingsPresets = motionTriggerSettingsPresets?.map { it.toMotionTriggerSettingsPresetType() }
            ?: emptyList()
    )
