/*
 * Wraps an AnimatorSet so it can be started with an optional listener that reports start, end and
 * per-frame progress. The callbacks come from the set's first child animation, not from the set as
 * a whole. When that child ends, its listeners are removed, so each call to start attaches fresh
 * ones.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import kotlin.jvm.JvmStatic

class AnimatorSetWrapper(private val animatorSet: AnimatorSet) {

    companion object {
        @JvmStatic
        fun create(context: Context) = AnimationBuilder(context)
    }

    fun start(listener: ProgressListener?) {
        listener?.let {
            // Needs at least one child, and the first must be an ObjectAnimator, or the indexing
            // or cast throws.
            val animator = animatorSet.childAnimations[0] as ObjectAnimator
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    listener.onEnd()
                    animator.removeAllListeners()
                    animator.removeAllUpdateListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    listener.onStart()
                }

            })

            // Reports the first child's interpolated fraction, not the progress of the whole set.
            animator.addUpdateListener { animator: ValueAnimator ->
                listener.onProgress(animator.animatedFraction)
            }
        }
        animatorSet.start()

    }

    interface ProgressListener {
        fun onStart()
        fun onEnd()
        fun onProgress(value: Float)
    }
}
