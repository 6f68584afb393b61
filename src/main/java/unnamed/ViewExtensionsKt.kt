/*
 * View helpers for window insets, drawable tinting and scroll checks. setWindowInsetsListener
 * snapshots the view's padding once and installs the insets listener. It then makes sure an insets
 * pass is requested, either now or on first attach.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [block] with the applied insets and a copy of the view's initial padding.
 */
fun View.setWindowInsetsListener(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Padding is read once at setup, so padding that block changes later does not shift the
    // baseline.
    val initialPadding = getInitialPadding(this)

    // Each dispatch gets a fresh Rect copy, so block may mutate it without affecting later
    // dispatches.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, compat ->
        block(view, compat, Rect(initialPadding))
    }

    requestInsetsWhenAttached()
}

/**
 * Left and right hold start and end padding, so they are mirrored in right-to-left layouts.
 */
private fun getInitialPadding(view: View): Rect {
    return Rect(
        ViewCompat.getPaddingStart(view),
        view.paddingTop,
        ViewCompat.getPaddingEnd(view),
        view.paddingBottom
    )
}

private fun View.requestInsetsWhenAttached() {
    // A detached view defers the request to its first attach. The listener then removes itself, so
    // later attaches don't repeat the request.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun TextView.tintCompoundDrawables(@ColorInt colorInt: Int) {
    // Null slots among the four compound drawables are skipped; SRC_IN keeps each shape's alpha
    // but replaces its colour.
    compoundDrawables.forEach { drawable ->
        drawable?.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.setTextColorAndDrawables(@ColorInt colorInt: Int) {
    tintCompoundDrawables(colorInt)
    setTextColor(colorInt)
}

/**
 * Direction 1 checks downward and -1 upward, so true means the view can scroll either way.
 */
fun View.canScroll(): Boolean =
    canScrollVertically(1) || canScrollVertically(-1)
