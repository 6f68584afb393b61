package unnamed

/**
 * The tenant card (GapTenantViewFragment): the flat number as title, the house's street as
 * subtitle, the phone and e-mail, the tenant's keys (with placeholders) and their count.
 */
data class GapTenantViewState(
    val title: String = "",
    val subtitle: String = "",
    val phone: String = "",
    val email: String = "",
    val keysCount: Int = 0,
    val items: List<DiffItem> = emptyList(),
    val isLoading: Boolean = false
) {
    val keys: List<DiffItem> get() = items

    fun withAddress(address: String) = copy(subtitle = address)
    fun withItems(items: List<DiffItem>) = copy(items = items)
    fun withCount(keysCount: Int) = copy(keysCount = keysCount)
    fun withTenant(title: String, phone: String, email: String) = copy(title = title, phone = phone, email = email)
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
