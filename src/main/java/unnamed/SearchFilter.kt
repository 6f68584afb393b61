/*
 * Pairs a label and a priority with a predicate that tests a piece of text.
 */
package unnamed

class SearchFilter(
    val label: String,
    val priority: Int,
    val matcher: (text: String) -> Boolean
)
