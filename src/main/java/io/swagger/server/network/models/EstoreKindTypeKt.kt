/*
 * Maps an EstoreKind to an EstoreKindType. The UI text, color and web picture fields pass through
 * as they are, while the iOS and Android picture sets are each converted by their own mapper.
 */
@file:JvmName("EstoreKindTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EstoreKind

fun EstoreKind.toEstoreKindType(): EstoreKindType {
    val kindType: EstoreKindType
    // The safe calls leave a missing picture set as null, so the nested converters only run on
    // present values.
    kindType = EstoreKindType(
        kind = this.kind,
        name = this.name,
        description = this.description,
        capName = this.capName,
        color = this.color,
        picWeb = this.picWeb,
        picsIos = this.picsIos?.toAlarmEventKindPicsIOSType(),
        picsAndroid = this.picsAndroid?.toAlarmEventKindPicsAndroidType()
    )
    return kindType
}
