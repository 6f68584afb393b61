/*
 * Static view helpers that Java can call. They dim and disable views, recursing into groups, and
 * switch views between visible and a hidden state. They also convert dp to pixels using the system
 * density and show or hide the soft keyboard for a view. Every method that takes views skips null
 * ones.
 */
package ru.quadenex.core.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

object ViewUtils {

    @Retention(SOURCE)
    @IntDef(View.VISIBLE, View.INVISIBLE, View.GONE)
    annotation class Visibility

    @JvmStatic
    fun isViewVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun setViewsEnabled(enabled: Boolean, vararg views: View?) {
        views.forEach {
            if (it != null) {
                when (it) {
                    is ImageView -> it.drawable?.alpha = if (enabled) 255 else 77
                    is ViewGroup -> for (i in 0 until it.childCount) {
                        setViewsEnabled(enabled, it.getChildAt(i))
                    }
                    else -> it.alpha = if (enabled) 1f else 0.3f
                }
                it.isEnabled = enabled
            }
        }
    }

    @JvmStatic
    fun setViewsVisible(visible: Boolean, vararg views: View?) = setViewsVisibility(visible, View.GONE, *views)

    @JvmStatic
    private fun setViewsVisibility(visible: Boolean, @Visibility gone: Int, vararg views: View?) {
        views.forEach {
            // A view changes only when its VISIBLE state differs from the request. So an INVISIBLE
            // view asked to hide stays INVISIBLE and does not become GONE.
            if (it != null && ((isViewVisible(it) && !visible) || (!isViewVisible(it) && visible))) {
                it.visibility = if (visible) View.VISIBLE else gone
            }
        }
    }

    @JvmStatic
    fun showViews(vararg views: View?) = setViewsVisible(true, *views)

    @JvmStatic
    fun hideViews(vararg views: View?) = setViewsVisible(false, *views)

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toggleSoftInput(show: Boolean, view: View?) {
        view?.let {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (show) {
                imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            } else {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
