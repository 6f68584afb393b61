/*
 * Converts a model preset into its network form, copying the name and title unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MotionTriggerSettingsPreset

fun MotionTriggerSettingsPreset.toMotionTriggerSettingsPresetType(): MotionTriggerSettingsPresetType =
    MotionTriggerSettingsPresetType(
        name = name,
        title = title,
        motionTriggerSettings = motionTriggerSettings?.toMotionTriggerSettingsType()
    )
