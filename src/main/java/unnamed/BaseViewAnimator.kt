/*
 * Abstract base for view animators that holds the target view and animation settings, and starts
 * duration from an integer resource read at construction.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.CallSuper

/**
 * Implementation of base animation by various efficients.
 */
abstract class BaseViewAnimator(private val context: Context) {
    private val defaultDuration = context.resources.getInteger(ResourceIds3.resourceId).toLong()
    protected val endScale = 0.2f
    protected val startScale = 1f
    protected var duration = defaultDuration
        private set
    protected var view: View? = null
        private set
    protected var interpolator: Interpolator? = null
        private set
    protected var started = false
        private set

    /**
     * Overrides must call super so the view is stored; returning this lets calls chain.
     */
    @CallSuper
    open fun setView(view: View): BaseViewAnimator {
        this.view = view
        return this
    }

}
