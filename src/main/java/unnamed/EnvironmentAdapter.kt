/*
 * Supplies Environment entities to an AdapterView. Each row is rendered as a TextView showing the
 * environment's name, with fixed padding and text size.
 */
package unnamed

import ru.quadenex.videocomfort.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import ru.quadenex.videocomfort.data.room.entities.Environment

class EnvironmentAdapter(private val inflater: LayoutInflater) : BaseAdapter() {

    /**
     * Assigning a new list does not notify observers, so the caller must call notifyDataSetChanged
     * for the view to refresh.
     */
    var environments: List<Environment> = emptyList()

    override fun getItem(position: Int): Environment {
        return environments[position]
    }

    override fun getCount(): Int {
        return environments.size
    }

    override fun getItemId(position: Int): Long {
        // An environment with a null id reports -1 as its item id.
        return getItem(position).id?.toLong() ?: INVALID_ID
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call, and convertView is not reused.
        val view =
            inflater.inflate(R.layout.item_spinner_environment, parent, false) as TextView
        // Padding is set in raw pixels, while the textSize setter uses scaled pixels.
        view.setPadding(16, 16, 16, 16)
        view.textSize = 20f
        view.text = getItem(position).name
        return view
    }

    companion object {
        private const val INVALID_ID = -1L
    }
}
