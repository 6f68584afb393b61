package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Рекурсивно (ко всем дочерним View) устанавливает `enabled` в true/false.
 *
 * @param isEnabled то, что нужно установить во View и к дочерним View
 */
fun View.setEnabledRecursively(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    if (this is ViewGroup) {
        val childCount = this.childCount
        (0..childCount).forEach {
            // The safe call skips null children, and nested view groups recurse with the same
            // flag.
            getChildAt(it)?.setEnabledRecursively(isEnabled)
        }
    }
}
