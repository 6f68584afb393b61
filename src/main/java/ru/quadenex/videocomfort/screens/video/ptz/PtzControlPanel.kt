/*
 * A panel that gathers the PTZ controls and relays their events to one PtzListener. It holds a
 * directional pad, two up-down views (the right one for zoom), a focus view, an action button, a
 * progress bar, an error text and a timer text. setListener makes the panel the listener of each
 * child control. Each callback from a child is then forwarded, and up-down changes are translated
 * into PtzUpdown values. The other setters switch controls on and off and show or hide them.
 * setError shows a message and disables the controls, and only enabling the panel clears the
 * message.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView.OnDirectionListener
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView.OnDirectionListener.PtzDirection
import ru.quadenex.videocomfort.screens.video.ptz.PtzFocusView.FocusListener

class PtzControlPanel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, UpdownView.OnValueChangeListener,
    DirectionalView.OnDirectionListener, PtzFocusView.FocusListener {

  var animated = false
  private var listener: PtzListener? = null
  private var loading = false
  private var loadingSuppressed = false

  init {
    inflate(context, R.layout.ptz_control_panel, this)
    findViewById<ImageButton>(R.id.actionButton).setOnClickListener(this)
  }

  /**
   * Enabling first clears and hides the error text. Disabling leaves it in place, which lets
   * setError show a message and then disable the controls.
   */
  fun setPtzControlPanelEnabled(value: Boolean) {
    if (value) {
      findViewById<TextView>(R.id.errorMessageTextView).text = null
      ViewUtils.hideViews(findViewById<TextView>(R.id.errorMessageTextView))
    }

    // Enabled state is passed down to each child control, which applies it to its own buttons.
    findViewById<DirectionalView>(R.id.directionalView).setDirectionalEnabled(value)
    findViewById<UpdownView>(R.id.leftUpdownView).setUpdownEnabled(value)
    findViewById<UpdownView>(R.id.rightUpdownView).setUpdownEnabled(value)
    findViewById<PtzFocusView>(R.id.focusView).setFocusEnabled(value)

    ViewUtils.setViewsEnabled(
        value,
        findViewById<TextView>(R.id.leftLabelTextView),
        findViewById<TextView>(R.id.leftCaptionTextView),
        findViewById<TextView>(R.id.zoomLabelTextView),
        findViewById<TextView>(R.id.zoomCaptionTextView),
        findViewById<TextView>(R.id.focusLabelTextView)
    )
  }

  /**
   * Sets the upper limit of the right (zoom) up-down view.
   */
  fun setZoomMax(max: Int) {
    findViewById<UpdownView>(R.id.rightUpdownView).max = max
  }

  fun setZoomVisible(value: Boolean) {
    ViewUtils.setViewsVisible(
        value,
        findViewById<UpdownView>(R.id.rightUpdownView),
        findViewById<TextView>(R.id.zoomLabelTextView),
        findViewById<TextView>(R.id.zoomCaptionTextView)
    )
  }

  /**
   * The message stays visible until setPtzControlPanelEnabled(true) is called.
   */
  fun setError(message: String) {
    findViewById<TextView>(R.id.errorMessageTextView).text = message
    ViewUtils.showViews(
        findViewById<TextView>(R.id.errorMessageTextView)
    )
    setPtzControlPanelEnabled(false)
  }

  fun setFocusVisible(value: Boolean) {
    ViewUtils.setViewsVisible(
        value,
        findViewById<TextView>(R.id.focusLabelTextView),
        findViewById<PtzFocusView>(R.id.focusView)
    )
  }

  fun setTiltVisible(value: Boolean) {
    findViewById<DirectionalView>(R.id.directionalView).setUpDownVisible(value)
  }

  fun setPanVisible(value: Boolean) {
    findViewById<DirectionalView>(R.id.directionalView).setLeftRightVisible(value)
  }

  fun setRewindVisible(value: Boolean) {
    findViewById<DirectionalView>(R.id.directionalView).setCenterVisible(value)
  }

  /**
   * The children get this panel as their listener only here, so the forwarding callbacks below,
   * which use listener!!, only run after a listener has been stored.
   */
  fun setListener(listener: PtzListener) {
    this.listener = listener

    findViewById<DirectionalView>(R.id.directionalView)
        .setListener(if (this.listener == null) null else this)
    findViewById<UpdownView>(R.id.leftUpdownView).setListener(if (this.listener == null) null else this)
    findViewById<UpdownView>(R.id.rightUpdownView).setListener(if (this.listener == null) null else this)
    findViewById<PtzFocusView>(R.id.focusView).listener = if (this.listener == null) null else this
  }

  /**
   * Any view other than leftUpdownView is taken as the right one. For example, a plus step on the
   * right view with value 3 calls onUpdownValue(3, RIGHT_PLUS).
   */
  override fun onValueChanged(
    v: View,
    value: Int,
    isPlus: Boolean
  ) {
    if (v.id == R.id.leftUpdownView) {
      listener!!.onUpdownValue(
          value,
          if (isPlus) PtzListener.PtzUpdown.LEFT_PLUS else PtzListener.PtzUpdown.LEFT_MINUS
      )
    } else {
      listener!!.onUpdownValue(
          value,
          if (isPlus) PtzListener.PtzUpdown.RIGHT_PLUS else PtzListener.PtzUpdown.RIGHT_MINUS
      )
    }
  }

  /**
   * The action button is the only view given this click listener.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.actionButton -> listener?.onAction()

    }
  }

  /**
   * The progress bar shows only while loading and loadingSuppressed is false; otherwise it is
   * GONE.
   */
  fun setLoading(value: Boolean) {
    loading = value
    findViewById<ProgressBar>(R.id.progressBar)
        .visibility = if (value && !loadingSuppressed) VISIBLE else GONE
  }

  override fun onDirection(direction: PtzDirection) {
    listener!!.onDirection(direction)
  }

  override fun onFocusZoom(ptzZoom: String) {
    listener!!.onFocusZoom(ptzZoom)
  }

  /**
   * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
   */
  fun isPanelVisible(): Boolean {
    return visibility == VISIBLE
  }

  /**
   * Reads the left up-down view's current value straight from the view.
   */
  fun getLeftValue(): Int = findViewById<UpdownView>(R.id.leftUpdownView).value

  /**
   * The text is always updated but shown only for a positive time, so 0 hides it.
   */
  fun setTotalTime(timeLeft: Int) {
    findViewById<TextView>(R.id.totalTimeTextView).text = context.getString(R.string.ptz_preset_in_sec, timeLeft.toString())
    ViewUtils.setViewsVisible(timeLeft > 0, findViewById<TextView>(R.id.totalTimeTextView))
  }

  /**
   * Extends both child listener interfaces, so one object receives direction, focus, up-down and
   * action events.
   */
  interface PtzListener : OnDirectionListener, FocusListener {
    fun onUpdownValue(
      value: Int,
      ptz: PtzUpdown
    )

    fun onAction()

    enum class PtzUpdown {
      LEFT_PLUS, LEFT_MINUS, RIGHT_PLUS, RIGHT_MINUS
    }
  }

}
