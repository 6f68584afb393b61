/*
 * Copies a ServiceHealth's status and message into the network type, one way.
 */
@file:JvmName("ServiceHealthTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ServiceHealth

fun ServiceHealth.toServiceHealthType(): ServiceHealthType = ServiceHealthType(
    status = this.status,
    message = this.message
)
