/*
 * A base layout that rebuilds its content whenever its size changes. relayout clears all children
 * and, 50 ms later on the calling thread's looper, calls the subclass's layoutContent.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import unnamed.KeyboardUtils

abstract class ResizableRelativeLayout(context: Context, attr: AttributeSet) : RelativeLayout(context, attr) {
    protected abstract fun layoutContent()

    fun toPx(dp: Int): Int = KeyboardUtils.toPx(context, dp)

    @CallSuper
    fun relayout() {
        removeAllViews()
        Handler().postDelayed({ layoutContent() }, 50)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        relayout()
    }
}
