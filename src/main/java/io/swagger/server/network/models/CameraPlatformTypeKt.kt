/*
 * Copies a CameraPlatform model's name and vendor into a CameraPlatformType unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraPlatform

fun CameraPlatform.toCameraPlatformType(): CameraPlatformType {
    return CameraPlatformType(
        name, vendor
    )
}
