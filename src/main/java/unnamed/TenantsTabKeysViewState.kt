/*
 * Immutable view state for a tenants key list screen; each method returns a copy with some fields
 * changed.
 */
package unnamed

data class TenantsTabKeysViewState(
    val keyList: List<KeyItemViewState> = emptyList(),
    val search: String? = null,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val address: String? = null,
    val fullScreenMessageResult: List<MessageError>? = null

) {

    fun withAddress(address: String) = copy(address = address)

    /**
     * A message replaces the list: keys are cleared and any error is dropped, so only the
     * full-screen message shows.
     */
    fun showMessage(message: String): TenantsTabKeysViewState {
        return copy(keyList = emptyList(), fullScreenMessageResult = listOf(MessageError(message)), error = null)
    }

    fun withError(error: Throwable): TenantsTabKeysViewState {
        return copy(error = error)
    }

    /**
     * New search results also clear a shown message and error, undoing showMessage.
     */
    fun withSearchAndKeys(search: String?, keyList: List<KeyItemViewState>): TenantsTabKeysViewState {
        return copy(keyList = keyList, search = search, fullScreenMessageResult = null, error = null)
    }
}
