package unnamed

/**
 * Copies each field one-to-one; nothing is changed or defaulted.
 */
fun TenantKeyDomain.toSnapshot(): GapTenantKeyItemViewState =
    GapTenantKeyItemViewState(
        id = id,
        id2 = id2,
        name = name,
        valueGreen = valueGreen,
        valueRed = valueRed,
        valueGrey = valueGrey,
    )
