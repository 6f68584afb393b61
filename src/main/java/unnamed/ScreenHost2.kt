package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** A screen that may show full screen: the system bars hide while it asks so. */
interface ScreenHost2 {
    @Suppress("DEPRECATION")
    fun setSystemBarsHidden(hidden: Boolean) {
        val decor = (this as? Fragment)?.activity?.window?.decorView ?: return
        decor.systemUiVisibility = if (hidden) View.SYSTEM_UI_FLAG_FULLSCREEN else View.SYSTEM_UI_FLAG_VISIBLE
    }
}
