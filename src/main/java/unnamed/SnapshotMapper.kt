/*
 * Copies a tenant key's id, code, name and colour counts into its view state.
 */
package unnamed

fun TenantKeyDomain.toSnapshot(): GapTenantKeyItemViewState =
    GapTenantKeyItemViewState(
        id = id,
        code = code,
        name = name,
        greenCount = greenCount,
        redCount = redCount,
        greyCount = greyCount,
    )
