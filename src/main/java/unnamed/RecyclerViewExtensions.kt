/*
 * Reports whether a list with a LinearLayoutManager is scrolled to an edge.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.isAtEdge(locked: Boolean): Boolean {
    val lm = layoutManager as LinearLayoutManager
    // Last index; 0 for zero or one items, which returns true below.
    val itemCount = if (lm.itemCount > 0) lm.itemCount - 1 else 0
    val startReached = lm.findFirstCompletelyVisibleItemPosition() == 0
    val endReached = lm.findLastCompletelyVisibleItemPosition() == itemCount
    return when {
        itemCount == 0 -> true
        // When unlocked, a fully visible end gives false.
        endReached && !locked -> false
        else -> startReached && endReached
    }
}
