/*
 * Implements ResourceProvider2 on top of an Android Context. Each lookup goes straight to the
 * context's Resources, except colors, which go through ContextCompat.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class AndroidResourceProvider(private val context: Context) : ResourceProvider2 {
    private val resources: Resources = context.resources

    /**
     * The spread operator passes the varargs on as format arguments; an id with no matching
     * resource makes Resources throw NotFoundException.
     */
    override fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resId, *formatArgs)
    }

    @ColorInt
    override fun getColor(@ColorRes id: Int): Int {
        // ContextCompat resolves the color against the context, including its theme on platforms
        // that support that.
        return ContextCompat.getColor(context, id)
    }

    /**
     * quantity only chooses the plural form, so a text that shows the count must also get it in
     * formatArgs.
     */
    override fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return resources.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getString(@StringRes resId: Int): String {
        return resources.getString(resId)
    }
}
