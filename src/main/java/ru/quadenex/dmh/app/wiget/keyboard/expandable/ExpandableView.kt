/*
 * Slides the layout down by toPx(500) over 300 ms to collapse it, and back to zero offset to
 * expand it. Each phase change is stored in state and passed to every registered listener. The
 * view starts EXPANDED but invisible, and onFinishInflate calls toggle once, so an inflated view
 * slides down and ends up COLLAPSED and hidden. Each animation's end action sets the final state.
 */
package ru.quadenex.dmh.app.wiget.keyboard.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.quadenex.dmh.app.wiget.keyboard.ResizableRelativeLayout
import unnamed.ExpandableStateListener

abstract class ExpandableView(context: Context, attr: AttributeSet) : ResizableRelativeLayout(context, attr) {
    /**
     * EXPANDED at start makes the first toggle collapse.
     */
    private var state: ExpandableState? = ExpandableState.EXPANDED

    private val listeners = ArrayList<ExpandableStateListener>()

    init {
        setVisibility(View.INVISIBLE)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        toggle()
    }

    private fun setState(nextState: ExpandableState) {
        this.state = nextState
        listeners.forEach { it.onStateChanged(nextState) }
    }

    fun toggle() {
        // Returns while an animation runs, so a second tap cannot start the opposite slide midway.
        if (state == ExpandableState.EXPANDING || state == ExpandableState.COLLAPSING) return
        val distance = toPx(500)
        val layout = this
        when (state) {
            ExpandableState.EXPANDED -> {
                setState(ExpandableState.COLLAPSING)
                animate()
                        .translationY(distance.toFloat())
                        .setDuration(300)
                        .withEndAction { onCollapseEnd(layout) }
                        .start()
            }
            ExpandableState.COLLAPSED -> {
                setState(ExpandableState.EXPANDING)
                // Shown before sliding up, because onCollapseEnd left it invisible.
                setVisibility(View.VISIBLE)
                animate()
                        .translationY(0f)
                        .setDuration(300)
                        .withEndAction { onExpandEnd(layout) }
                        .start()
            }
            else -> return
        }
    }

    fun isExpanded(): Boolean {
        return this.state == ExpandableState.EXPANDED
    }

    fun addListener(listener: ExpandableStateListener) {
        listeners.add(listener)
    }

    private fun onExpandEnd(expandableView: ExpandableView) {
        expandableView.setState(ExpandableState.EXPANDED)
    }

    private fun onCollapseEnd(expandableView: ExpandableView) {
        expandableView.setState(ExpandableState.COLLAPSED)

        // Hidden after collapsing so the slid-away view is not drawn.
        expandableView.setVisibility(View.INVISIBLE)
    }
}
