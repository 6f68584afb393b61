package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** The search lists' row divider: [divider] drawn between the rows. */
class SearchItemDecoration(context: Context, @DrawableRes divider: Int) :
    DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, divider)?.let { setDrawable(it) }
    }
}
