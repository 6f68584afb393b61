/*
 * Puts lookups of Android color, string, formatted string and plural resources behind one
 * interface; plural text is picked by quantity, then formatted with the arguments.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider2 {
  @ColorInt
  fun getColor(@ColorRes id: Int): Int

  fun getString(@StringRes resId: Int): String

  fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String

  fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String
}
