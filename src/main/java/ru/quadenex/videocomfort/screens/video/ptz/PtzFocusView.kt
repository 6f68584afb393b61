/*
 * A two-button focus control that turns touches on the focus-out and focus-in buttons into
 * PtzFocus strings for a FocusListener. It uses the same tap-or-hold rule as DirectionalView, so
 * holding a button keeps sending the command on each move.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.annotation.StringDef

import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R

class PtzFocusView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnTouchListener {

  /**
   * Public so the owning panel can assign it directly; while it is null, touches send nothing.
   */
  var listener: FocusListener? = null

  init {
    inflate(context, R.layout.ptz_focus_view, this)
    findViewById<ImageButton>(R.id.focusOutButton).setOnTouchListener(this)
    findViewById<ImageButton>(R.id.focusInButton).setOnTouchListener(this)
  }

  fun setFocusEnabled(value: Boolean) {
    ViewUtils.setViewsEnabled(
        value,
        findViewById<ImageButton>(R.id.focusOutButton),
        findViewById<ImageButton>(R.id.focusInButton)
    )
  }

  fun setFocusVisible(value: Boolean) {
    ViewUtils.setViewsVisible(
        value,
        findViewById<ImageButton>(R.id.focusOutButton),
        findViewById<ImageButton>(R.id.focusInButton)
    )
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(
    v: View,
    event: MotionEvent
  ): Boolean {

    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> v.isPressed = true
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.isPressed = false
    }

    // A short tap, or a move while held longer than 500 ms, counts as a press
    val duration = event.eventTime - event.downTime
    // Example: lifting after 200 ms sends one command, and holding past 500 ms sends one on every
    // move event.
    val isClick = (event.actionMasked == MotionEvent.ACTION_UP && duration < 500) ||
        (event.actionMasked == MotionEvent.ACTION_MOVE && duration > 500)

    if (listener != null && isClick) {
      focusActionForView(v.id)?.let {
        listener?.onFocusZoom(it)
        return true
      }
    }

    return false
  }

  /**
   * Returns one of the two PtzFocus values, or null for any other view so the touch is not
   * consumed.
   */
  private fun focusActionForView(vid: Int): String? {
    return when (vid) {
      R.id.focusOutButton -> "focus_out"
      R.id.focusInButton -> "focus_in"
      else -> null
    }
  }

  interface FocusListener {
    fun onFocusZoom(@PtzFocus ptzZoom: String)
  }

  /**
   * Source-only annotation that lets lint check that only these two strings reach onFocusZoom; it
   * has no effect at runtime.
   */
  @StringDef("focus_in", "focus_out")
  @Retention(AnnotationRetention.SOURCE)
  annotation class PtzFocus
}
