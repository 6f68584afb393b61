/*
 * Immutable view state holding an optional address; copyWithAddress returns a copy with a new
 * address.
 */
package unnamed

data class TenantsViewState(val address: String? = null) {
    fun copyWithAddress(address: String) = copy(address = address)
}
