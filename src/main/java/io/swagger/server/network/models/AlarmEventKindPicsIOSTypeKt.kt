/*
 * Copies the three nullable fields of AlarmEventKindPicsIOS unchanged into
 * AlarmEventKindPicsIOSType, and nulls stay null.
 */
@file:JvmName("AlarmEventKindPicsIOSTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.AlarmEventKindPicsIOS

fun AlarmEventKindPicsIOS.toAlarmEventKindPicsIOSType() = AlarmEventKindPicsIOSType(
    x15 = x15,
    x30 = x30,
    x45 = x45
)
