/*
 * Extends TextInputEditText to draw an optional text label at the left and to swap the end
 * compound drawable by a string level: EMPTY removes it, CLEAR shows the clear icon, VALID shows
 * the valid icon. The constructors read styled attributes and register the view as its own touch
 * and focus listener, while the overridden setters only store caller listeners for forwarding.
 * Focus changes and edits made while focused call setLevel, and a tap on the clear icon in CLEAR
 * empties the text. The first measure widens the left padding to fit the label, and each draw
 * paints the label there.
 */
package ru.quadenex.videocomfort.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.StringDef
import com.google.android.material.textfield.TextInputEditText
import ru.quadenex.core.utils.ViewUtils
import unnamed.AttributeIds

/**
 * Обертка [EditText] с возможностью отображения левого лейбла
 * и установки состояния правого иконки в зависимости от уровня введенных данных
 */
class LevelEditText : TextInputEditText, View.OnTouchListener, View.OnFocusChangeListener {

    companion object {

        fun isEmpty(str: CharSequence?): Boolean {
            return str == null || str.isEmpty()
        }

        fun isNotEmpty(str: CharSequence?): Boolean {
            return !isEmpty(str)
        }
    }

    private var userTouchListener: OnTouchListener? = null
    private var userFocusListener: OnFocusChangeListener? = null
    // иконка очистки, когда в поле введены данные
    private var clearIcon: Drawable? = null
    // иконка, когда поле введено
    private var validIcon: Drawable? = null
    // показывать иконку очистки независимо от состояния
    private var showClearAlways = false
    // отображаемый лейбл
    private var label: String? = null
    /**
     * Created in readAttributes exactly when a label is read, so the label != null checks
     * elsewhere also guard the !! on this paint.
     */
    private var labelPaint: TextPaint? = null
    /**
     * -1 marks that the label padding has not been applied yet; afterwards it holds the x where
     * the label is drawn.
     */
    private var labelOffset = -1f
    // новое состояние
    @Level
    private var level: String = Level.EMPTY
    // предыдущее состояние
    @Level
    private var prevLevel: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr)
    }

    private fun applyLabelPadding() {
        // Runs once: setPadding changes compoundPaddingLeft, so repeating this on every measure
        // would keep widening the padding.
        if (labelOffset != -1f) return
        val margin = ViewUtils.dpToPx(8)
        val paint = labelPaint!!
        val chars = label
        val widths = FloatArray(chars!!.length)
        paint.getTextWidths(chars, widths)
        var textWidth = 0f
        for (i in widths.indices) {
            textWidth += widths[i]
        }
        labelOffset = compoundPaddingLeft.toFloat()
        // Example: compoundPaddingLeft 16, label widths summing to 40 and a margin of 16 px give a
        // left padding of 72, so typed text starts after the label plus the margin.
        val paddingLeft = (labelOffset + textWidth).toInt() + margin
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun hideEndIcon() {
        // Index 2 is the right slot of compoundDrawables; the other three are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            // Indices follow the AttributeIds.LevelEditText array: 0 clear icon, 1 label, 2 label
            // color (default 0), 3 label size (default 16 px), 4 show-clear-always (default true),
            // 5 valid icon; a color or size of 0 leaves the paint's default.
            val a = context.obtainStyledAttributes(attrs, AttributeIds.LevelEditText, defStyleAttr, 0)
            clearIcon = a.getDrawable(0)
            validIcon = a.getDrawable(5)
            label = a.getString(1)
            showClearAlways = a.getBoolean(4, true)

            val labelColor = a.getColor(2, 0)
            val labelSize = a.getDimensionPixelSize(3, 16)
            a.recycle()

            if (label != null) {
                labelPaint = TextPaint()
                if (labelColor != 0) {
                    labelPaint!!.color = labelColor
                }
                if (labelSize != 0) {
                    labelPaint!!.textSize = labelSize.toFloat()
                }
                labelPaint!!.textAlign = Paint.Align.LEFT
            }
        }
        // super is called because the overrides below only store caller listeners; registering
        // through them would make this view its own forwarded listener and leave the real listener
        // unset.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(EditTextWatcher(this, object : EditTextWatcher.Listener {

            override fun onTextUpdated(view: EditText, text: String) {
                // Text changes only move the level while focused, so text set without focus shows
                // no icon. Example: typing the first character gives CLEAR, deleting the last
                // gives EMPTY.
                if (isFocused) setLevel(if (isNotEmpty(text)) Level.CLEAR else Level.EMPTY)
            }

            override fun onAfterTextChanged(s: Editable) {}
        }))
    }

    private fun showValidIcon() {
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], validIcon, compoundDrawables[3])
    }

    private fun setClearIconVisible(isVisible: Boolean) {
        // The icon is only replaced when the level changed, which setLevel records in prevLevel
        // before overwriting: EMPTY then CLEAR sets the icon, while CLEAR then CLEAR on each
        // further keystroke skips.
        if (level != prevLevel && (level == Level.CLEAR || showClearAlways)) {
            val newRightIcon = if (isVisible) clearIcon else null
            setCompoundDrawables(
                compoundDrawables[0], compoundDrawables[1],
                newRightIcon, compoundDrawables[3]
            )
        }
    }

    fun setLevel(@Level level: String) {
        prevLevel = this.level
        this.level = level
        when (level) {
            Level.EMPTY -> hideEndIcon()
            Level.CLEAR -> {
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // intrinsic size before it is shown.
                clearIcon?.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
                setClearIconVisible(true)
            }
            Level.VALID -> {
                validIcon?.setBounds(0, 0, validIcon!!.intrinsicWidth, validIcon!!.intrinsicHeight)
                showValidIcon()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (label != null) {
            // getLineBounds returns the baseline of the first line, so the label sits on the same
            // baseline as the text.
            canvas.drawText(label!!, labelOffset, getLineBounds(0, null).toFloat(), labelPaint!!)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setLevel(if (isNotEmpty(text)) Level.CLEAR else Level.EMPTY)
        } else {
            // Losing focus removes the end icon in every level, including VALID.
            setLevel(Level.EMPTY)
        }
        userFocusListener?.onFocusChange(v, hasFocus)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (label != null) {
            applyLabelPadding()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Example: width 400, paddingRight 16 and a 48 px clear icon make any x above 336 a hit on
        // the icon.
        if (compoundDrawables[2] != null && level == Level.CLEAR &&
            event.x > width - paddingRight - clearIcon!!.intrinsicWidth
        ) {
            // Every event in the icon zone is consumed, so the caller listener never sees them;
            // only ACTION_UP clears the text.
            if (event.action == MotionEvent.ACTION_UP) {
                text?.clear()
            }
            return true
        }
        // Outside the icon the caller listener decides; with none, false lets the normal EditText
        // touch handling run.
        return userTouchListener?.onTouch(v, event) ?: false
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        userFocusListener = listener
    }

    override fun setOnTouchListener(listener: OnTouchListener) {
        userTouchListener = listener
    }

    /**
     * Обертка для слушателя изменений с возможностью карокого оповещения во вью на стороне пользователя
     */
    class EditTextWatcher(private val view: EditText, private val listener: Listener) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            listener.onTextUpdated(view, s.toString())
        }

        override fun afterTextChanged(s: Editable) {
            listener.onAfterTextChanged(s)

        }

        interface Listener {

            fun onTextUpdated(view: EditText, text: String)
            fun onAfterTextChanged(s: Editable)
        }
    }

    /**
     * SOURCE retention: used only by lint to limit the String level arguments to these three
     * values.
     */
    @StringDef(Level.EMPTY, Level.CLEAR, Level.VALID)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Level {

        companion object {

            const val EMPTY = "empty"
            const val CLEAR = "clear"
            const val VALID = "valid"
        }
    }
}
