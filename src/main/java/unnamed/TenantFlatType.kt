/*
 * Immutable data holder whose equality and copy use all eight fields.
 */
package unnamed

data class TenantFlatType(
    val idTenant: Int,
    val idFlat: Int,
    val flatNumber: Int,
    val phone: String?,
    val email: String?,
    val floor: Int,
    val entrance: Int,
    val keyCount: Int
)
