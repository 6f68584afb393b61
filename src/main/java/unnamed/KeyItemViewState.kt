/*
 * List item state that pairs a flat number with its keys.
 */
package unnamed

data class KeyItemViewState(val flatNumber: CharSequence, val keyList : List<KeyType>) : DiffItem() {
}
