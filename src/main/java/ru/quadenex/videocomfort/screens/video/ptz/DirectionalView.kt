/*
 * A compound view of left, right, up, down and center buttons that turns touches on them into
 * PtzDirection callbacks. The layout is inflated in init, and the view attaches itself as the
 * touch listener of each button. onTouch draws the pressed state, decides whether the touch counts
 * as a press, and maps the button id to a direction for the single OnDirectionListener. Each
 * setter enables the buttons or shows and hides groups of them.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView.OnDirectionListener.PtzDirection

class DirectionalView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

  private var listener: OnDirectionListener? = null
  var time: Long = 0

  /**
   * Inflating into this view first is required: the findViewById calls below only find the buttons
   * after it.
   */
  init {
    inflate(context, R.layout.directional_view, this)
    findViewById<ImageView>(R.id.leftButton).setOnTouchListener(this)
    findViewById<ImageView>(R.id.rightButton).setOnTouchListener(this)
    findViewById<ImageView>(R.id.upButton).setOnTouchListener(this)
    findViewById<ImageView>(R.id.downButton).setOnTouchListener(this)
    findViewById<ImageView>(R.id.centerButton).setOnTouchListener(this)
  }

  /**
   * Enables or disables all five buttons together.
   */
  fun setDirectionalEnabled(value: Boolean) {
    ViewUtils.setViewsEnabled(
        value,
        findViewById<ImageView>(R.id.leftButton),
        findViewById<ImageView>(R.id.rightButton),
        findViewById<ImageView>(R.id.upButton),
        findViewById<ImageView>(R.id.downButton),
        findViewById<ImageView>(R.id.centerButton)
    )
  }

  fun setListener(listener: OnDirectionListener?) {
    this.listener = listener
  }

  @SuppressLint("ClickableViewAccessibility")
  public override fun onTouch(
    v: View,
    event: MotionEvent
  ): Boolean {

    // The pressed look is set by hand from the raw events, because this listener handles the
    // touches itself.
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> v.isPressed = true
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.isPressed = false
    }

    // A short tap, or a move while held longer than 500 ms, counts as a press
    val duration = event.eventTime - event.downTime
    // Example: lifting after 300 ms is a press. A move at 700 ms is a press, and so is each later
    // move, so holding a button keeps sending its direction. Lifting after 800 ms is not a press,
    // and a duration of exactly 500 ms never counts.
    val isClick = (event.actionMasked == MotionEvent.ACTION_UP && duration < 500) ||
        (event.actionMasked == MotionEvent.ACTION_MOVE && duration > 500)

    // The event is reported as consumed only when a direction was delivered to a listener.
    if (listener != null && isClick) {
      ptzDirectionForView(v.id)?.let {
        listener!!.onDirection(it)
        return true
      }
    }

    return false
  }

  /**
   * Returns null for any view that is not one of the five buttons, so such touches send nothing.
   */
  private fun ptzDirectionForView(vid: Int): PtzDirection? {
    return when (vid) {
      R.id.leftButton -> PtzDirection.LEFT
      R.id.rightButton -> PtzDirection.RIGHT
      R.id.upButton -> PtzDirection.UP
      R.id.downButton -> PtzDirection.DOWN
      R.id.centerButton -> PtzDirection.CENTER
      else -> null
    }
  }

  fun setUpDownVisible(value: Boolean) {
    ViewUtils.setViewsVisible(
        value,
        findViewById<ImageView>(R.id.upButton),
        findViewById<ImageView>(R.id.downButton)
    )
  }

  fun setLeftRightVisible(value: Boolean) {
    ViewUtils.setViewsVisible(
        value,
        findViewById<ImageView>(R.id.leftButton),
        findViewById<ImageView>(R.id.rightButton),
    )
  }

  /**
   * INVISIBLE rather than GONE keeps the center button in the layout, so it still takes up its
   * space.
   */
  fun setCenterVisible(value: Boolean) {
    findViewById<ImageView>(R.id.centerButton).visibility = if (value) VISIBLE else INVISIBLE
  }

  /**
   * Gets one call for each touch that counts as a press, with the direction of the button touched.
   */
  interface OnDirectionListener {
    fun onDirection(direction: PtzDirection)

    enum class PtzDirection {
      UP, DOWN, LEFT, RIGHT, CENTER
    }
  }

  companion object
}
