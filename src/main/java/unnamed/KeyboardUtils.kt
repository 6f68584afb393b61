package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Helpers of the in-app (hex) keyboard panel. */
object KeyboardUtils {

    fun toPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * The panel's keyboard is about to show for [field]: the system keyboard, which may still be
     * up for the previous field, goes away so the two don't stack.
     */
    fun showKeyboard(context: Context, field: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(field.windowToken, 0)
    }
}
