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
import unnamed.AppColors
import unnamed.ResourceIds4
import unnamed.ViewIds
import unnamed.setTextColorAndDrawables

class KeysView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    @ColorRes
    var keyInactiveColor: Int = AppColors.key_inactive
        set(@ColorRes value) {
            field = value
        }

    @ColorRes
    var keyActiveColor: Int = AppColors.key_active
        set(@ColorRes value) {
            field = value
        }

    @ColorRes
    var keyGreyColor: Int = AppColors.key_grey
        set(@ColorRes value) {
            field = value
        }

    @ColorRes
    var keyEmptyColor: Int = AppColors.key_grey
        set(@ColorRes value) {
            field = value
        }

    /**
     * Captures each label's text colour from the layout so setSearchMode can restore it after
     * greying.
     */
    init {
        LayoutInflater.from(context).inflate(ResourceIds4.circle_layout, this, true)
        orientation = HORIZONTAL

        (findCachedView(ViewIds.keyInActiveTextView) as TextView).let {
            keyInactiveColor = it.currentTextColor
        }

        (findCachedView(ViewIds.keyActiveTextView) as TextView).let {
            keyActiveColor = it.currentTextColor
        }

        (findCachedView(ViewIds.keyGreyTextView) as TextView).let {
            keyGreyColor = it.currentTextColor
        }

        (findCachedView(ViewIds.emptyKeyTextView) as TextView).let {
            keyEmptyColor = it.currentTextColor
        }
    }

    /**
     * Red drives the inactive label and green the active one.
     */
    fun setCounts(greenCount: Int, redCount: Int, greyCount: Int) {
        (findCachedView(ViewIds.keyInActiveTextView) as TextView).apply {
            text = redCount.toString()
        }

        (findCachedView(ViewIds.keyActiveTextView) as TextView).apply {
            text = greenCount.toString()
        }

        (findCachedView(ViewIds.keyGreyTextView) as TextView).apply {
            text = greyCount.toString()
        }

        // Zero or negative counts hide their label, and the empty label shows only when all three
        // are hidden.
        val showInactive = redCount > 0
        val showActive = greenCount > 0
        val showGrey = greyCount > 0
        val showEmpty = !showInactive && !showActive && !showGrey

        // Hidden labels become GONE, so they take no space in the horizontal row.
        ViewUtils.setViewsVisible(showInactive, findCachedView(ViewIds.keyInActiveTextView))
        ViewUtils.setViewsVisible(showActive, findCachedView(ViewIds.keyActiveTextView))
        ViewUtils.setViewsVisible(showGrey, findCachedView(ViewIds.keyGreyTextView))
        ViewUtils.setViewsVisible(showEmpty, findCachedView(ViewIds.emptyKeyTextView))
    }

    /**
     * Search mode greys all four labels with one colour; leaving it restores the captured colours.
     */
    fun setSearchMode(isSearchMode: Boolean) {
        if (isSearchMode) {
            (findCachedView(ViewIds.keyInActiveTextView) as TextView).apply {
                setTextColorAndDrawables(this, ContextCompat.getColor(this@KeysView.context, AppColors.dark_grey_4))
            }

            (findCachedView(ViewIds.keyActiveTextView) as TextView).apply {
                setTextColorAndDrawables(this, ContextCompat.getColor(this@KeysView.context, AppColors.dark_grey_4))
            }

            (findCachedView(ViewIds.emptyKeyTextView) as TextView).apply {
                setTextColorAndDrawables(this, ContextCompat.getColor(this@KeysView.context, AppColors.dark_grey_4))
            }

            (findCachedView(ViewIds.keyGreyTextView) as TextView).apply {
                setTextColorAndDrawables(this, ContextCompat.getColor(this@KeysView.context, AppColors.dark_grey_4))
            }
        } else {
            (findCachedView(ViewIds.keyInActiveTextView) as TextView).apply {
                setTextColorAndDrawables(this, keyInactiveColor)
            }

            (findCachedView(ViewIds.keyActiveTextView) as TextView).apply {
                setTextColorAndDrawables(this, keyActiveColor)
            }

            (findCachedView(ViewIds.keyGreyTextView) as TextView).apply {
                setTextColorAndDrawables(this, keyGreyColor)
            }

            (findCachedView(ViewIds.emptyKeyTextView) as TextView).apply {
                setTextColorAndDrawables(this, keyEmptyColor)
            }
        }
    }

    // Looks a child view up once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Misses are not cached, so a label added later is still found on the next call.
            if (view != null) {
                viewCache[id] = view
            } else {
                view = null
            }
        }
        return view
    }
}
