/*
 * Styles material-dialogs MaterialDialog instances for iz. It inflates the dialog's root view,
 * treats that root as a DialogLayout, sizes the window to fit the screen, rounds the card and
 * picks which button gets first focus. The object keeps no state, so each method works only on the
 * context, window, views or dialog passed to it. The pre-show hook does nothing, and onDismiss
 * always returns false.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import androidx.annotation.ColorInt

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.main.DialogLayout

import kotlin.math.min

object MaterialDialogStyler : iz {

    /**
     * Returns a ResourceIds6 style id, not a computed colour: the primary id when isDark is true,
     * otherwise the secondary id.
     */
    override fun getBackgroundColor(isDark: Boolean): Int {
        return if (isDark) {
            ResourceIds6.STYLE_ID_PRIMARY
        } else {
            ResourceIds6.STYLE_ID_SECONDARY
        }
    }

    override fun onPreShow(dialog: MaterialDialog) = Unit

    override fun onDismiss(): Boolean = false

    @SuppressLint("InflateParams")
    override fun createRootView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup {
        // The view is inflated with no parent and not attached, and the cast throws if the
        // resource's root is not a ViewGroup.
        val viewRoot: ViewGroup = layoutInflater.inflate(
            sa1.a,
            null,
            false
        ) as ViewGroup
        return viewRoot
    }

    override fun getRootLayout(root: ViewGroup): DialogLayout = root as DialogLayout

    override fun adjustWindowSize(
        context: Context,
        window: Window,
        view: DialogLayout,
        maxWidth: Int?
    ) {
        // A maxWidth of 0 leaves the window as it is, while null falls back to the default width
        // resource below.
        if (maxWidth == 0) {
            // Skip any attempt to resize the window
        } else {
            // Resize mode lets the soft keyboard shrink the window instead of covering the dialog.
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

            window.windowManager?.run {
                val resources: Resources = context.resources
                val (screenWidth: Int, screenHeight: Int) = mv0.d(this)

                // The margin is subtracted twice, once for each edge. For example, a 2000px screen
                // with a 40px margin gives a maximum height of 1920.
                val usableHeight: Int =
                    screenHeight - resources.getDimensionPixelSize(ga1.n) * 2
                view.setMaxHeight(usableHeight)

                val params: LayoutParams = LayoutParams().apply {
                    copyFrom(window.attributes)
                }
                val usableWidth: Int =
                    screenWidth - resources.getDimensionPixelSize(ga1.k) * 2
                params.width = maxWidth ?: resources.getDimensionPixelSize(ga1.l)
                // The width is clamped to the screen width minus both margins. For example,
                // maxWidth 1200 on a 1080px screen with 16px margins gives 1048.
                params.width = min(params.width, usableWidth)
                window.attributes = params
            }
        }
    }

    override fun requestButtonFocus(dialog: MaterialDialog) {
        // The negative button is tried first and the positive button only if that fails; if
        // neither passes y92.e, no focus is requested.
        fz.a(dialog, WhichButton.NEGATIVE).run {
            if (y92.e(this)) {
                post { requestFocus() }
                return
            }
        }
        fz.a(dialog, WhichButton.POSITIVE).run {
            if (y92.e(this)) {
                post { requestFocus() }
                return
            }
        }
    }

    override fun applyCardStyle(
        view: DialogLayout,
        @ColorInt backgroundColor: Int,
        radius: Float
    ) {
        // The view gets the radius in the first four entries and zero in the last four, while the
        // background below rounds every corner evenly.
        val radii: FloatArray = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            0.toFloat(),
            0.toFloat(),
            0.toFloat(),
            0.toFloat()
        )
        view.setCornerRadii(radii)
        val shape: GradientDrawable = GradientDrawable().apply {
            cornerRadius = radius
            setColor(backgroundColor)
        }
        view.background = shape
    }
}
