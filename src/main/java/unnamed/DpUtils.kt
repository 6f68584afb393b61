package unnamed

import android.content.Context
import android.util.TypedValue

object DpUtils {
    /** [dp] in pixels of the context's display, rounded; 0 without a context. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = context?.let {
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, it.resources.displayMetrics))
    } ?: 0
}
