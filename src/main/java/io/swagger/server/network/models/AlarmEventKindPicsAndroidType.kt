/*
 * Serializable data holder of five nullable strings, filled from AlarmEventKindPicsAndroid by its
 * mapper.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class AlarmEventKindPicsAndroidType(
    val x16: String?,
    val x24: String?,
    val x32: String?,
    val x48: String?,
    val x64: String?
): Serializable
