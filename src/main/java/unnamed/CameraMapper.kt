/*
 * Maps a FlatStatusInfo to a TenantKeyDomain, turning a null description or code into an empty
 * string.
 */
package unnamed

fun FlatStatusInfo.toDomainModel(): TenantKeyDomain = TenantKeyDomain(
    id = id,
    name = description.orEmpty(),
    code = code.orEmpty(),
    greenCount = greenCount,
    redCount = redCount,
    greyCount = greyCount
)
