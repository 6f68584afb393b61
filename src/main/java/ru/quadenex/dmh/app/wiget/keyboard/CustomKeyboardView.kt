/*
 * An expandable panel that shows an on-screen keyboard for each attached EditText in place of the
 * system soft keyboard. attachField suppresses the system keyboard for a field and, for HEX only,
 * builds a keyboard view wired to the field's input connection. When a field gains focus it
 * becomes focusedField, its keyboard is swapped into the panel, and the panel expands. DONE
 * collapses the panel and NEXT moves focus down. After expanding or relaying out, the nearest
 * enclosing ScrollView is scrolled so that the focused field sits above the panel.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.ScrollView
import ru.quadenex.dmh.app.wiget.keyboard.controller.BasicKeyboardController
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey
import ru.quadenex.dmh.app.wiget.keyboard.expandable.ExpandableState
import ru.quadenex.dmh.app.wiget.keyboard.expandable.ExpandableView
import unnamed.ExpandableStateListener
import unnamed.KeyboardListener
import unnamed.KeyboardUtils
import unnamed.KeyboardView

class CustomKeyboardView(context: Context, attr: AttributeSet) : ExpandableView(context, attr) {

    enum class KeyboardType {
        HEX, NUMBER, NUMBER_DECIMAL, QWERTY
    }

    private var focusedField: EditText? = null

    private val keyboardListener: KeyboardListener

    /**
     * Holds the keyboard for each field, or null for types that createKeyboard does not build. The
     * key set is also used to check whether any attached field still holds focus.
     */
    private val keyboardByField = HashMap<EditText, KeyboardView?>()

    init {
        setBackgroundColor(Color.GRAY)
        keyboardListener = object : KeyboardListener {
            override fun onCharacter(character: Char) {
            }

            override fun onSpecialKey(specialKey: SpecialKey) {
                if (specialKey == SpecialKey.DONE) {
                    toggle()
                } else if (specialKey == SpecialKey.NEXT) {
                    focusedField?.run {
                        focusSearch(FOCUS_DOWN)?.run {
                            requestFocus()
                            scrollToFocusedField()
                        }
                    }
                }
            }
        }

        addListener(object : ExpandableStateListener {
            override fun onStateChanged(state: ExpandableState) {
                if (state == ExpandableState.EXPANDED) {
                    scrollToFocusedField()
                }
            }
        })

        // Registering a listener makes the panel clickable, so taps on it are consumed and do not
        // reach the views behind it.
        setOnClickListener { onContainerClick(it) }
        isSoundEffectsEnabled = false
    }

    private fun createController(keyboardType: KeyboardType, ic: InputConnection): KeyboardController {
        return when (keyboardType) {
            KeyboardType.HEX -> BasicKeyboardController(ic)
            else -> BasicKeyboardController(ic)
        }
    }

    private fun createKeyboard(keyboardType: KeyboardType, ic: InputConnection): KeyboardView? {
        return when(keyboardType) {
            KeyboardType.HEX -> {
                val keyboardController = createController(keyboardType, ic)
                KeyboardView(this.context, keyboardController = keyboardController)
            }
            else -> null
        }
    }

    private fun onFieldFocusChanged(keyboard: CustomKeyboardView, field: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(keyboard.context, field)
            val focusSearch = field.focusSearch(FOCUS_DOWN)
            // hasNextFocus is set only when this field has a keyboard and the next view below it
            // is an EditText.
            if (focusSearch != null && focusSearch is EditText) {
                keyboard.keyboardByField[field]?.run {
                    hasNextFocus = true
                }
            }
            // focusedField must be set before refreshKeyboard, which reads it to choose the
            // keyboard to show. toggle runs only when the panel is collapsed because toggle flips
            // the state.
            keyboard.focusedField = field
            keyboard.refreshKeyboard()
            if (!keyboard.isExpanded()) {
                keyboard.toggle()
            }
        }
        else if (!hasFocus) {
            if (keyboard.isExpanded()) {
                // The panel stays open if any attached field still reports focus, and closes
                // otherwise.
                var fieldHasFocus = false
                keyboard.keyboardByField.keys.forEach {
                    if (it.hasFocus()) {
                        fieldHasFocus = true
                    }
                }

                if (!fieldHasFocus) {
                    keyboard.toggle()
                }
            }
        }
    }

    private fun onContainerClick(container: View) {
    }

    private fun onFieldClicked(keyboard: CustomKeyboardView, field: View?) {
        if (!keyboard.isExpanded()) {
            keyboard.toggle()
        }
    }

    /** True while the panel is open (or opening) for a field. */
    fun isKeyboardShown(): Boolean = isExpanded()

    /** Closes the panel; the field keeps its text. */
    fun hideKeyboard() {
        if (isExpanded()) toggle()
    }

    fun attachField(keyboardType: KeyboardType, field: EditText) {
        // Disabled fields are not attached at all, and nothing here attaches them later.
        if (!field.isEnabled) {
            return
        }

        // These settings keep the field's text selectable while suppressing the system keyboard on
        // API 21 and later, so only this panel's keyboard types into it.
        field.setRawInputType(InputType.TYPE_CLASS_TEXT)
        field.setTextIsSelectable(true)
        if (Build.VERSION.SDK_INT >= 21) {
            field.showSoftInputOnFocus = false
        }
        field.isSoundEffectsEnabled = false
        field.isLongClickable = false

        // The input connection is created once, here, from an empty EditorInfo. The keyboard
        // writes into the field through it.
        val ic = field.onCreateInputConnection(EditorInfo())
        keyboardByField[field] = createKeyboard(keyboardType, ic)

        keyboardByField[field]?.run {
            addKeyboardListener(keyboardListener)
        }

        field.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFieldFocusChanged(this, field, v, hasFocus)
        }

        field.setOnClickListener { view ->
            onFieldClicked(this, view)
        }
    }

    private fun scrollToFocusedField() {
        focusedField?.run {
            var parent = this.parent
            while (parent != null) {
                if (parent is ScrollView) {
                    val p = parent as ScrollView
                    if(!p.isSmoothScrollingEnabled) {
                        return
                    }

                    val locationOfField = intArrayOf(0, 0)
                    this.getLocationOnScreen(locationOfField)
                    val locationOfSelf = intArrayOf(0, 0)
                    this@CustomKeyboardView.getLocationOnScreen(locationOfSelf)
                    // Worked case: the field top is at screen y 1500 with height 100, the panel
                    // top is at 1400, and scrollY is 200. The field bottom at 1600 is below 1400,
                    // so the target is 200 + 100 + 100 + toPx(10), which leaves the field bottom
                    // toPx(10) above the panel.
                    if (locationOfField[1] + this.measuredHeight > locationOfSelf[1]) {
                        p.smoothScrollTo(0, p.scrollY + (locationOfField[1] - locationOfSelf[1]) + this.measuredHeight + toPx(10))
                    }
                    return
                }
                parent = parent.parent
            }
        }
    }

    private fun refreshKeyboard() {
        // Clearing first lets the same keyboard view be re-added on every refresh, because a view
        // can have only one parent. With no focused field or no keyboard, the panel stays empty.
        removeAllViews()
        focusedField?.run {
            keyboardByField[this]?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this@CustomKeyboardView.elevation = 50f
                }

                this@CustomKeyboardView.addView(this)
            }
        }
    }

    override fun layoutContent() {
        refreshKeyboard()
        scrollToFocusedField()
    }
}
