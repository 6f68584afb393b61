package unnamed

/**
 * homeList stays null until set, while originalHouseList starts empty; each with-method returns a
 * copy.
 */
data class SearchHomeViewState(val homeList: List<SearchHomeItemState>? = null,
                               val originalHouseList: List<SearchHomeItemState> = ArrayList(),
                               val isLoading: Boolean = false) {
    fun withHomeList(homeList: List<SearchHomeItemState>) = copy(homeList = homeList)
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withOriginalHouseList(originalHomeList: List<SearchHomeItemState>) = copy(originalHouseList = originalHomeList)
}
