/*
 * Copies each of the five nullable fields of AlarmEventKindPicsAndroid unchanged into
 * AlarmEventKindPicsAndroidType, and nulls stay null.
 */
@file:JvmName("AlarmEventKindPicsAndroidTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.AlarmEventKindPicsAndroid

fun AlarmEventKindPicsAndroid.toAlarmEventKindPicsAndroidType() = AlarmEventKindPicsAndroidType(
    x16 = x16,
    x24 = x24,
    x32 = x32,
    x48 = x48,
    x64 = x64
 )
