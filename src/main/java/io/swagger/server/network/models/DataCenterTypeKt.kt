/*
 * Copies a DataCenter model's id, name and baker into DataCenterType field by field, so nulls
 * carry through.
 */
@file:JvmName("DataCenterTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.DataCenter

fun DataCenter.toDataCenterType(): DataCenterType {
    return DataCenterType(
        id = this.id,
        name = this.name,
        baker = this.baker
    )
}
