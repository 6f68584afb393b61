package unnamed

import android.util.TypedValue
import android.view.View

/**
 * Converts a dp count to pixels using the view's display density.
 */
fun View.dpToPx(value: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    resources.displayMetrics
)
