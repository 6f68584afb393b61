/*
 * Maps between UpdateTenantType and the UpdateTenant model in both directions, copying the same
 * eight fields by name.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.UpdateTenant
import io.swagger.dmh.network.SafeUnbox

/**
 * Inside apply, the labels read from the source object, since bare names would resolve to the new
 * UpdateTenant's own properties.
 */
fun UpdateTenantType.toUpdateTenant(): UpdateTenant = UpdateTenant().apply {
    accessedCameraUids = this@toUpdateTenant.accessedCameraUids
    cameraGroupIds = this@toUpdateTenant.cameraGroupIds
    firstName = this@toUpdateTenant.firstName
    flatId = this@toUpdateTenant.flatId
    lastName = this@toUpdateTenant.lastName
    patronym = this@toUpdateTenant.patronym
    phone = this@toUpdateTenant.phone
    userSubgroupIds = this@toUpdateTenant.userSubgroupIds
}

/**
 * Null lists become empty lists, and flatId passes through SafeUnbox.unbox before it fills the Int
 * parameter.
 */
fun UpdateTenant.toUpdateTenantType(): UpdateTenantType = UpdateTenantType(
    accessedCameraUids = accessedCameraUids ?: listOf(),
    cameraGroupIds = cameraGroupIds ?: listOf(),
    firstName = firstName,
    flatId = SafeUnbox.unbox(flatId),
    lastName = lastName,
    patronym = patronym,
    phone = phone,
    userSubgroupIds = userSubgroupIds ?: listOf()
)
