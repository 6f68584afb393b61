package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts [drawableRes] at the end of the text field (null removes it), keeping the other sides. */
fun TextView.setEndDrawable(@DrawableRes drawableRes: Int?) {
    val drawables = compoundDrawablesRelative
    val end = drawableRes?.let { androidx.core.content.ContextCompat.getDrawable(context, it) }
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3])
}

/** Runs [onClick] when a touch ends on the end drawable. */
@SuppressLint("ClickableViewAccessibility")
fun TextView.setEndIconClick(onClick: () -> Unit) {
    setOnTouchListener { view, event ->
        val end = (view as TextView).compoundDrawablesRelative[2]
        if (end != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= view.width - view.paddingEnd - end.bounds.width()
        ) {
            onClick()
            true
        } else {
            false
        }
    }
}
