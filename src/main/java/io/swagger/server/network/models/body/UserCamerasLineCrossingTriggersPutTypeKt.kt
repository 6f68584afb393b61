/*
 * Converts the line-crossing trigger body into the server model. The enums cross over only through
 * their string value and the model's fromValue, and the endpoints and schedule go through their
 * own converters only when they are non-null.
 */
@file:JvmName("UserCamerasLineCrossingTriggersPutTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasLineCrossingTriggersPut
import io.swagger.server.network.models.toCoordinates
import io.swagger.server.network.models.toScheduleStruct

fun UserCamerasLineCrossingTriggersPutType.toUserCamerasLineCrossingTriggersPut(): UserCamerasLineCrossingTriggersPut = UserCamerasLineCrossingTriggersPut().also {
    // Only the wire string reaches the model, so SCHEDULE is handed over as "schedule".
    it.mode = UserCamerasLineCrossingTriggersPut.ModeEnum.fromValue(mode?.value)
    it.direction = UserCamerasLineCrossingTriggersPut.DirectionEnum.fromValue(direction?.value)
    it.lineBegin = lineBegin?.toCoordinates()
    it.lineEnd = lineEnd?.toCoordinates()
    it.presetName = presetName
    it.schedule = schedule?.toScheduleStruct()
}
