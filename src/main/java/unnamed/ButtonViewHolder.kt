/*
 * Holds one button row of a RecyclerView and forwards clicks on its button1 view to an optional
 * listener, passing the row's adapter position and item id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.quadenex.videocomfort.R

class ButtonViewHolder(itemView: View, private val listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val button: View = itemView.findViewById(android.R.id.button1)

    init {
        button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Does nothing when no listener was given; adapterPosition can be RecyclerView.NO_POSITION
        // while the row is being removed.
        listener?.onItemClick(v, adapterPosition, itemId)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: OnItemClickListener?): ButtonViewHolder {
            return ButtonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_view_item_button, parent, false), listener
            )
        }
    }
}
