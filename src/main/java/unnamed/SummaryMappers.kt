package unnamed

/**
 * phone and email stay nullable; every other field is 0 when missing, including a missing tenant
 * or flat.
 */
fun TenantWithFlat.toTenantFlatType(): TenantFlatType {
    return TenantFlatType(
            idTenant = tenant?.idTenant ?: 0,
            idFlat = (flat?.flatId ?: 0L).toInt(),
            flatNumber = flat?.number ?: 0,
            phone = tenant?.phone,
            email = tenant?.email,
            floor = flat?.floor ?: 0,
            entrance = flat?.entrance ?: 0,
            keyCount = keyCount ?: 0
    )
}
