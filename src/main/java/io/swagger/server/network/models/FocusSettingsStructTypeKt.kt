/*
 * Converts focus settings between this package's type and the server model type by matching the
 * modes' string values.
 */
package io.swagger.server.network.models

import io.swagger.server.model.FocusSettingsStruct

fun FocusSettingsStructType.toFocusSettingsStruct() : FocusSettingsStruct {
    
    var me:FocusSettingsStruct.ModeEnum? = null
    // If the mode is null or no value matches, the model's mode is left null instead of failing.
    FocusSettingsStruct.ModeEnum.values().forEach {
        if (it.value == mode?.value) {
            me = it
            return@forEach
        }
    }
    return FocusSettingsStruct(
        mode = me
    )
}

fun FocusSettingsStruct.toFocusSettingsStructType() : FocusSettingsStructType {
    return FocusSettingsStructType(
            mode = FocusSettingsStructType.ModeEnum.from(this.mode?.value)
    )
}
