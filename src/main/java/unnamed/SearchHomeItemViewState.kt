package unnamed

/**
 * Diffable item that holds a house id and the name to display.
 */
data class SearchHomeItemViewState(val idHouse: Int, val name: CharSequence) : DiffItem()
