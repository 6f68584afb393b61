/*
 * Builds a new server-model sound trigger body from the network-layer type, in the same way as the
 * PIR trigger conversion.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasSoundTriggerBody
import io.swagger.server.network.models.toSoundTriggerSettings

fun PutUserCamerasSoundTriggerBodyType.toPutUserCamerasSoundTriggerBody(): PutUserCamerasSoundTriggerBody =
    PutUserCamerasSoundTriggerBody().also {
        // Null settings are passed on as null instead of being converted.
        it.settings = settings?.toSoundTriggerSettings()
    }
