/*
 * Resolves a Typeface for a MaterialDialog either from a font resource ID or from a theme
 * attribute that refers to one. Both paths load through loadFont, which catches any Throwable,
 * prints it and returns null.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Loads a typeface by a font resource ID or an attribute resource ID pointing to a font resource ID.
 */
@CheckResult
fun MaterialDialog.resolveTypeface(
    @FontRes res: Int? = null,
    @AttrRes attr: Int? = null
): Typeface? {
    ThemeResolver.instance.checkOneSet("font", attr, res)
    // If both arguments are non-null, res is checked first and attr is ignored.
    if (res != null) {
        return loadFont(h(), res)
    } else if (attr != null) {
        h().theme.obtainStyledAttributes(intArrayOf(attr)).apply {
            try {
                val resId = getResourceId(0, 0)
                // An attribute that is missing or holds no resource reference reads as 0, so the
                // result is null and no font is loaded.
                return if (resId == 0) null else loadFont(this@resolveTypeface.h(), resId)
            } finally {
                recycle()
            }
        }
    }
    throw IllegalArgumentException("Required value was null.")
}

private fun loadFont(context: Context, res: Int) =
    try {
        ResourcesCompat.getFont(context, res)
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }
