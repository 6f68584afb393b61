package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** Sets the text only when it differs (no needless watcher calls or cursor jumps). */
fun TextView.setTextSafe(value: CharSequence?) = DrawableUtils.setText(this, value)

/** Hides the soft keyboard of the activity's focused view, if any. */
fun Context.closeSoftKeyboard() {
    val view = (this as? Activity)?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
