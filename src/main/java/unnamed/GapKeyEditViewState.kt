/*
 * Immutable screen state where each with-method returns a copy with only the named fields changed,
 * so callers chain them to build the next state.
 */
package unnamed

data class GapKeyEditViewState(
    val dateAdded: String = "",
    val name: String = "",
    val isDeleteDialogShown: Boolean = false,
    val isShowLoading: Boolean = false,
    val address: String = ""
) {

    fun withAddress(address: String) : GapKeyEditViewState {
        return this.copy(address = address)
    }

    fun withDeleteDialogShown(isDeleteDialogShown: Boolean) : GapKeyEditViewState {
        return this.copy(isDeleteDialogShown = isDeleteDialogShown)
    }

    /**
     * Sets both fields in one copy, so no state ever exists with only one of them updated.
     */
    fun withDateAndName(dateAdded: String, name: String) : GapKeyEditViewState {
        return this.copy(dateAdded = dateAdded, name = name)
    }

    fun withName(name: String) : GapKeyEditViewState {
        return this.copy(name = name)
    }

    fun withShowLoading(isShowLoading: Boolean) : GapKeyEditViewState {
        return this.copy(isShowLoading = isShowLoading)
    }
}
