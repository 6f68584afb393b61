/*
 * Immutable state of the tenants tab, changed only through copy-based helpers. It starts out
 * loading with an empty list. The helpers clear loading when an error, a message or search results
 * arrive.
 */
package unnamed

data class TenantsTabViewState(
    val tenantList: List<TenantListItem> = emptyList(),
    val search: String? = null,
    val error: Throwable? = null,
    val loading: Boolean = true,
    val canManageTenants: Boolean = false,
    val fullScreenMessageResult: List<MessageError>? = null
) {
    fun withCanManageTenants(canManageTenants: Boolean) =
        copy(canManageTenants = canManageTenants)

    /**
     * The previous list and search are kept alongside the error.
     */
    fun withError(error: Throwable) =
        copy(error = error, loading = false)
    fun withLoading(loading: Boolean) =
        copy(loading = loading)
    /**
     * A message replaces the list and clears any error, so the message list is all the content
     * left in the state.
     */
    fun showMessage(message: String): TenantsTabViewState =
        copy(tenantList = emptyList(), error = null,
            loading = false, fullScreenMessageResult = listOf(
                MessageError(message)))
    fun withSearch(search: String?) = copy(search = search)
    fun withSearchAndTenants(search: String?, tenantList: List<TenantListItem>) =
        copy(
            tenantList = tenantList,
            search = search,
            error = null,
            loading = false,
            fullScreenMessageResult = null
        )
}
