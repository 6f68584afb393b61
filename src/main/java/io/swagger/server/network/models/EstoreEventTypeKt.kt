/*
 * Builds an EstoreEventType by passing each of the EstoreEvent's eight values through unchanged;
 * EstoreEventType.from delegates to this extension.
 */
@file:JvmName("EstoreEventTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EstoreEvent

fun EstoreEvent.toEstoreEventType() : EstoreEventType = EstoreEventType(
    id = this.id,
    uuid = this.uuid,
    kind = this.kind,
    source = this.source,
    properties = this.properties,
    begin = this.begin,
    end = this.end,
    cameraUid = this.cameraUid
)
