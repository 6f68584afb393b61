/*
 * Immutable state for the home search screen. It holds a displayed list that stays null until set,
 * a separate original list and a loading flag, and each with-method returns an updated copy.
 */
package unnamed

data class SearchHomeViewState(val homeList: List<SearchHomeItemViewState>? = null,
                               val originalHouseList: List<SearchHomeItemViewState> = ArrayList(),
                               val isLoading: Boolean = false) {
    fun withHomeList(homeList: List<SearchHomeItemViewState>) = copy(homeList = homeList)
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withOriginalHouseList(originalHomeList: List<SearchHomeItemViewState>) = copy(originalHouseList = originalHomeList)
}
