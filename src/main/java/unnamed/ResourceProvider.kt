/*
 * Resolves colors and plain or formatted strings from resource ids through the application
 * context, with one instance per application scope.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class ResourceProvider @Inject constructor(private val applicationContext: Context) {

    @ColorInt
    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(applicationContext, id)

    fun getString(@StringRes id: Int): String = applicationContext.getString(id)

    /**
     * args fill the format specifiers of the string resource, in order.
     */
    fun getFormattedString(@StringRes id: Int, vararg args: Any): String = applicationContext.resources.getString(id, *args)

}
