/*
 * Builds a new server-model PIR trigger body from the network-layer body type.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasPirTriggerBody
import io.swagger.server.network.models.toPirTriggerSettings

fun PutUserCamerasPirTriggerBodyType.toPutUserCamerasPirTriggerBody(): PutUserCamerasPirTriggerBody =
    PutUserCamerasPirTriggerBody().also {
        // A null settings value skips conversion and leaves the model's settings null.
        it.settings = settings?.toPirTriggerSettings()
    }
