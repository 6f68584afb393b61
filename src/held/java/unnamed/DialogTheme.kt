/*
 * Picks a dialog style. It resolves android:textColorPrimary from the context theme, tests whether
 * that color is dark, and passes the negation of that result to the behavior's d.
 */
package unnamed

import android.content.Context
import androidx.annotation.CheckResult
import androidx.annotation.StyleRes

@CheckResult
@StyleRes
fun Context.getDialogTheme(dialogBehavior: iz) = dialogBehavior.d(
    !isDarkTheme
)


@get:CheckResult
val Context.isDarkTheme: Boolean
    get() = ThemeResolver.isDarkColor(
        ThemeResolver.resolveAttrColor(this, attr = android.R.attr.textColorPrimary)
    )
