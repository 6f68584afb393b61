/*
 * Holds one device_item row view for a RecyclerView, created through the static factory.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.quadenex.videocomfort.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ItemViewHolder {
            // Inflating against the parent without attaching it applies the parent's layout
            // params, and RecyclerView adds the view itself.
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.device_item, parent, false)
            return ItemViewHolder(v)
        }
    }

}
