package unnamed

/**
 * A row of the tenants tab: a tenant in a flat, titled "Flat N, phone" with the email below
 * (both highlighted where they match a search) and a key-count label.
 */
data class TenantListItem(
    val idTenant: Int,
    val idFlat: Int,
    val flatNumber: Int,
    val title: CharSequence,
    val description: CharSequence,
    val isAdmin: Boolean,
    val keyCount: Int,
    val keysLabel: String
) : DiffItem() {
    override val itemId get() = idTenant * 31 + idFlat
}
