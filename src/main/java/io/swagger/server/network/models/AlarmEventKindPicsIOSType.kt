/*
 * Serializable holder of three nullable strings, filled from AlarmEventKindPicsIOS.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class AlarmEventKindPicsIOSType(
    val x15: String?,
    val x30: String?,
    val x45: String?
): Serializable
