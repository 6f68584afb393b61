/*
 * Bottom navigation bar that can show or hide a per-tab alert marker and can mark an item selected
 * without going through normal selection.
 */
package ru.quadenex.videocomfort.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.quadenex.videocomfort.R
import unnamed.setWindowInsetsListener

class BottomNavView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        // The listener returns the insets it receives without changing them.
        setWindowInsetsListener { _, insets, _ -> insets }
    }

    /**
     * Returns null when no tab has this id; otherwise inflates the alert marker into the tab on
     * first lookup and reuses it after that.
     */
    private fun findTabView(bottomBar: BottomNavigationView, tabResId: Int): View? {
        val tab = bottomBar.findViewById<ViewGroup>(tabResId) ?: return null
        return tab.findViewById<View>(R.id.alertView) ?: run {
            LayoutInflater.from(tab.context).inflate(R.layout.item_alert_point, tab, true)
            tab.findViewById<View>(R.id.alertView)
        }

    }

    /**
     * Hiding a marker that was never shown still inflates it first.
     */
    fun setTabVisibility(@IdRes tabResId: Int, visible: Boolean) {
        val view = findTabView(this, tabResId)
        view?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * For fromUser, the item is selected as if tapped, so listeners run; otherwise only the menu
     * item is checked.
     */
    fun selectItem(itemId: Int, fromUser: Boolean) {
        if (fromUser) {
            super.setSelectedItemId(itemId)
        } else {
            val menuItem = menu.findItem(itemId)
            menuItem?.isChecked = true
        }
    }

}
