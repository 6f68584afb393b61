/*
 * Builds a tooltip dialog in chained steps. The bubble layout must be set first, because adding
 * content and applying the background act on it and do nothing while it is null. The tapped view
 * must be set before show, which places the window under that view.
 */
package ru.quadenex.dmh.app.wiget.bubble

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/** A hint shown in a [BubbleLayout] next to the view that was tapped. */
class BubbleDialog(context: Context) : Dialog(context) {

    private var bubble: BubbleLayout? = null
    private var clicked: View? = null

    fun setBubbleLayout(layout: BubbleLayout?): BubbleDialog = apply { bubble = layout }

    /**
     * A view can have only one parent, so the content is taken from its old one before the bubble
     * adds it.
     */
    fun addBubbleContent(content: View): BubbleDialog = apply {
        (content.parent as? ViewGroup)?.removeView(content)
        bubble?.addView(content)
    }

    /** A see-through window, so only the bubble shows. */
    fun applyBackground(): BubbleDialog = apply {
        bubble?.let { setContentView(it) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setClickedView(view: View): BubbleDialog = apply { clicked = view }

    /**
     * The window's top-left goes to the view's screen position, moved down by the view's height
     * and the look length: a view at (100, 400), 48 tall, with a look of 20, puts the dialog at
     * (100, 468).
     */
    override fun show() {
        clicked?.let { view ->
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.TOP or Gravity.START
                x = location[0]
                y = location[1] + view.height + (bubble?.lookLength ?: 0)
            }
        }
        super.show()
    }
}
