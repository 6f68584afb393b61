/*
 * Creates a button styled from one style resource.
 */
package unnamed

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton

/**
 * That style is applied both as a theme overlay and as the default style.
 */
fun createButton(context: Context, @StyleRes style: Int) =
	AppCompatButton(ContextThemeWrapper(context, style), null, style)
