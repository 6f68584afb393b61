/*
 * Converts UpdateCompanyDeviceKeyType into the UpdateCompanyDeviceKey model by copying its fields.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.UpdateCompanyDeviceKey

fun UpdateCompanyDeviceKeyType.toUpdateCompanyDeviceKey(): UpdateCompanyDeviceKey {
    // Built with the no-argument constructor, then four fields are overwritten; any others keep
    // their defaults.
    return UpdateCompanyDeviceKey().apply {
        this.description = this@toUpdateCompanyDeviceKey.description
        this.deviceIds = this@toUpdateCompanyDeviceKey.deviceIds
        this.flatId = this@toUpdateCompanyDeviceKey.flatId
        this.ownerType = this@toUpdateCompanyDeviceKey.ownerType
    }
}
