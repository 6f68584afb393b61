/*
 * Maps a Parcelable CreateTenantType onto a new Swagger CreateTenant by calling one setter per
 * field, so adding or renaming a field in either class means updating this mapping too.
 */
package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.CreateTenant

/**
 * Конвертировать в Swagger
 * Convert to Swagger
 *
 * @return Swagger CreateTenant filled from this CreateTenantType
 */
@JvmName("toCreateTenantExt")
fun CreateTenantType.toCreateTenant(): CreateTenant {
    // Inside apply, bare this refers to the new CreateTenant, so each source value is read through
    // the labelled receiver this@toCreateTenant.
    return CreateTenant().apply {
        setAccessedCameraUids((this@toCreateTenant.accessedCameraUids))
        setCameraGroupIds((this@toCreateTenant.cameraGroupIds))
        setEmail((this@toCreateTenant.email))
        setFirstName((this@toCreateTenant.firstName))
        setFlatId((this@toCreateTenant.flatId))
        setLastName((this@toCreateTenant.lastName))
        setPassword((this@toCreateTenant.password))
        setPatronym((this@toCreateTenant.patronym))
        setPhone((this@toCreateTenant.phone))
        setUserSubgroupIds((this@toCreateTenant.userSubgroupIds))
    }
}
