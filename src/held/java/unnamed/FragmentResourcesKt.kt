/*
 * Fragment shortcuts for color, drawable, plural and formatted string resources, each passing the
 * fragment's activity to the same-named helper and spreading any format arguments on.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.color(@ColorRes res: Int): Int = color(activity, res)

fun Fragment.drawable(@DrawableRes res: Int): Drawable? = drawable(activity, res)

/**
 * quantity selects the plural form; args fill that form's placeholders.
 */
fun Fragment.quantityString(@PluralsRes res: Int, quantity: Int, vararg args: Any): String =
    quantityString(activity, res, quantity, *args)

fun Fragment.string(@StringRes res: Int, vararg obj: Any): String = string(activity, res, *obj)
