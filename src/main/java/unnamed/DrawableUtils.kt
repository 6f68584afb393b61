package unnamed

import android.widget.EditText
import android.widget.TextView

/** Text helpers of the form screens. */
object DrawableUtils {

    /** Sets the text only when it differs, keeping the cursor at its end (no needless watcher calls). */
    @JvmStatic
    fun setTextValue(view: TextView, value: CharSequence) {
        if (view.text.toString() == value.toString()) return
        view.text = value
        if (view is EditText) view.setSelection(view.text.length)
    }

    @JvmStatic
    fun setText(view: TextView, value: CharSequence?) = setTextValue(view, value ?: "")
}
