/*
 * Holds the displayed town list, which may be null, alongside the full original list.
 */
package unnamed

data class SearchTownViewState(
        val townList: List<SearchTownItemViewState>? = null, // отображаемые элементы
        val originalTownList: List<SearchTownItemViewState> = ArrayList() // оригинальный список элементов
) {
    /**
     * Since copy replaces only the named field, each helper leaves the other list as it was.
     */
    fun withOriginalTownList(townList: List<SearchTownItemViewState>): SearchTownViewState {
        return copy(originalTownList = townList)
    }

    fun withTownList(townList: List<SearchTownItemViewState>): SearchTownViewState {
        return copy(townList = townList)
    }
}
