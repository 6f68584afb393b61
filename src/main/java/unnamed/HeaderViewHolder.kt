/*
 * Builds the Cameras header holder in code, with no layout inflation.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The Cameras list's header row (SingletonMarker): an empty spacer. */
class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): HeaderViewHolder =
            HeaderViewHolder(View(parent.context).apply {
                // Full width with zero height, so the header row takes no vertical space in the
                // list.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            })
    }
}
