/*
 * A horizontal badge row that shows three counts (active, inactive, grey) and an empty marker, in
 * four text views inflated from one layout. The marker is shown only when all counts are zero.
 * Construction inflates the layout and records each view's current text color into the color
 * fields. setSearchMode later either greys all four views or restores those recorded colors. Child
 * views are found through findCachedView, which keeps each found view in a map so repeated lookups
 * skip the hierarchy search.
 */
package ru.quadenex.dmh.app.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import unnamed.setTextColorAndDrawables

class KeysView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * An insertion-ordered map from view id to child view. findCachedView fills it lazily, and it
     * is never cleared.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    @ColorRes
    var keyInactiveColor: Int = R.color.key_inactive
        set(@ColorRes value) {
            field = value
        }

    @ColorRes
    var keyActiveColor: Int = R.color.key_active
        set(@ColorRes value) {
            field = value
        }

    @ColorRes
    var keyGreyColor: Int = R.color.key_grey
        set(@ColorRes value) {
            field = value
        }

    @ColorRes
    var keyEmptyColor: Int = R.color.key_grey
        set(@ColorRes value) {
            field = value
        }

    /**
     * This must run after inflation so the four text views exist. Afterwards the color fields hold
     * resolved color values read from those views, not resource ids, and setSearchMode passes them
     * straight to setTextColorAndDrawables.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.circle_layout, this, true)
        orientation = HORIZONTAL

        (findCachedView(R.id.keyInActiveTextView) as TextView).let {
            keyInactiveColor = it.currentTextColor
        }

        (findCachedView(R.id.keyActiveTextView) as TextView).let {
            keyActiveColor = it.currentTextColor
        }

        (findCachedView(R.id.keyGreyTextView) as TextView).let {
            keyGreyColor = it.currentTextColor
        }

        (findCachedView(R.id.emptyKeyTextView) as TextView).let {
            keyEmptyColor = it.currentTextColor
        }
    }

    /**
     * Green goes to the active view and red to the inactive view, and a zero count hides its view.
     * With counts (0, 0, 0) only the empty marker is visible. With green 3, red 0 and grey 1, the
     * active and grey views show, while the inactive view and the marker are hidden.
     */
    fun setCounts(greenCount: Int, redCount: Int, greyCount: Int) {
        (findCachedView(R.id.keyInActiveTextView) as TextView).apply {
            text = redCount.toString()
        }

        (findCachedView(R.id.keyActiveTextView) as TextView).apply {
            text = greenCount.toString()
        }

        (findCachedView(R.id.keyGreyTextView) as TextView).apply {
            text = greyCount.toString()
        }

        val showInactive = redCount > 0
        val showActive = greenCount > 0
        val showGrey = greyCount > 0
        val showEmpty = !showInactive && !showActive && !showGrey

        ViewUtils.setViewsVisible(showInactive, findCachedView(R.id.keyInActiveTextView))
        ViewUtils.setViewsVisible(showActive, findCachedView(R.id.keyActiveTextView))
        ViewUtils.setViewsVisible(showGrey, findCachedView(R.id.keyGreyTextView))
        ViewUtils.setViewsVisible(showEmpty, findCachedView(R.id.emptyKeyTextView))
    }

    /**
     * Search mode paints all four views dark grey. Leaving it reapplies the colors captured at
     * construction, or whatever the color fields were set to since then.
     */
    fun setSearchMode(isSearchMode: Boolean) {
        if (isSearchMode) {
            (findCachedView(R.id.keyInActiveTextView) as TextView).apply {
                setTextColorAndDrawables(ContextCompat.getColor(this@KeysView.context, R.color.dark_grey_4))
            }

            (findCachedView(R.id.keyActiveTextView) as TextView).apply {
                setTextColorAndDrawables(ContextCompat.getColor(this@KeysView.context, R.color.dark_grey_4))
            }

            (findCachedView(R.id.emptyKeyTextView) as TextView).apply {
                setTextColorAndDrawables(ContextCompat.getColor(this@KeysView.context, R.color.dark_grey_4))
            }

            (findCachedView(R.id.keyGreyTextView) as TextView).apply {
                setTextColorAndDrawables(ContextCompat.getColor(this@KeysView.context, R.color.dark_grey_4))
            }
        } else {
            (findCachedView(R.id.keyInActiveTextView) as TextView).apply {
                setTextColorAndDrawables(keyInactiveColor)
            }

            (findCachedView(R.id.keyActiveTextView) as TextView).apply {
                setTextColorAndDrawables(keyActiveColor)
            }

            (findCachedView(R.id.keyGreyTextView) as TextView).apply {
                setTextColorAndDrawables(keyGreyColor)
            }

            (findCachedView(R.id.emptyKeyTextView) as TextView).apply {
                setTextColorAndDrawables(keyEmptyColor)
            }
        }
    }

    // Looks a child view up once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // A missing id is not cached, so each call for it searches the hierarchy again and returns
        // null.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            } else {
                view = null
            }
        }
        return view
    }
}
