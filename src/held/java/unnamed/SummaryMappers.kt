package unnamed

import io.swagger.dmh.network.unbox

/**
 * tenantPhone and tenantEmail stay nullable; every other field goes through unbox(), including
 * missing tenant or flat.
 */
fun TenantWithFlat.toSummary(): TenantFlatInfo {
    return TenantFlatInfo(
            id = tenant?.idTenant.unbox(),
            idFlat = flat?.flatId.unbox().toInt(),
            number = flat?.number.unbox(),
            tenantPhone = tenant?.phone,
            tenantEmail = tenant?.email,
            floor = flat?.floor.unbox(),
            entrance = flat?.entrance.unbox(),
            keyCount = keyCount.unbox()
    )
}
