/*
 * Data class wrapping one displayed town name as a DiffItem.
 */
package unnamed

data class SearchTownItemViewState(val name: CharSequence) : DiffItem()
