package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row swiped to the left is removed: subclasses say what removing means in `onSwiped`.
 * Rows are not dragged. The PTZ presets screen passes a context and overrides `onSwiped`.
 */
abstract class SwipeToDeleteCallbackHelper(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
