/*
 * Builds a three-row on-screen keyboard entirely in code. The rows are the digits, a divider, A–F,
 * then G–M with a backspace button. Each key press is forwarded as a character or as a backspace
 * special key to the optional KeyboardController. Whether a key is enabled depends on two group
 * flags combined with the allowedChars list. An optional background selector, read from styled
 * attributes, can replace each key's default touch feedback.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController
import ru.quadenex.videocomfort.R

@SuppressLint("ViewConstructor")
class KeyboardView @JvmOverloads constructor(
    context: Context,
    var hasNextFocus: Boolean = false,
    val keyboardController: KeyboardController?,
) : LinearLayout(context, null) {

    companion object {

        private val numberKeys = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
        private val hexLetterKeys = arrayOf("A", "B", "C", "D", "E", "F")
        private val extraLetterKeys = arrayOf("G", "H", "I", "J", "K", "L", "M")

        /**
         * Only digits and A–F appear here. Keys G through M are never in this list, so they stay
         * disabled whatever the letters flag is set to.
         */
        private val allowedChars = arrayOf("A", "B", "C", "D", "E", "F", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0")

        /**
         * The value is computed once for the class and shared by all key views and the backspace
         * button.
         */
        private val keyPadding = ViewUtils.dpToPx(10)
    }

    private val numberViews: MutableList<TextView> = mutableListOf()
    private val letterViews: MutableList<TextView> = mutableListOf()
    private val backspaceView: ImageView

    private var numbersEnabled = true
    private var lettersEnabled = true

    init {

        // With a null attribute set, only theme defaults can supply keySelector; -1 marks that no
        // selector is set.
        val attributesArray = context.obtainStyledAttributes(null, R.styleable.KeyboardView, 0, 0)
        val keySelector = attributesArray.getResourceId(R.styleable.KeyboardView_keySelector, -1)
        attributesArray.recycle()

        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.keyboardBackground))
        // createRow takes the given value already in pixels
        val row1 = createRow(ViewUtils.dpToPx(6))
        val numberKeyViews = createKeyViews(numberKeys)
        numberViews.addAll(numberKeyViews)

        addViews(row1, numberKeyViews)
        addView(row1, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(createDivider())

        val row2 = createRow(ViewUtils.dpToPx(2))
        val hexLetterViews = createKeyViews(hexLetterKeys)
        letterViews.addAll(hexLetterViews)

        addViews(row2, hexLetterViews)
        addView(row2)

        val row3 = createRow(ViewUtils.dpToPx(10))
        val extraLetterViews = createKeyViews(extraLetterKeys)
        // backspaceView is a val, so it has to be assigned here before setKeySelector can read it
        // at the end of init.
        backspaceView = createBackspaceButton(context)
        letterViews.addAll(extraLetterViews)

        addViews(row3, extraLetterViews)
        row3.addView(backspaceView)
        addView(row3)
        setPadding(0, 0, 0, ViewUtils.dpToPx(6))

        // Both lists start enabled, so this first pass disables only the keys that are missing
        // from allowedChars.
        updateEnabledState(numberViews, numbersEnabled, allowedChars)
        updateEnabledState(letterViews, lettersEnabled, allowedChars)
        setKeySelector(keySelector)
    }

    private fun createRow(padding: Int): ViewGroup {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        row.orientation = HORIZONTAL
        row.setPadding(padding, 0, padding, 0)
        return row
    }

    private fun createBackspaceButton(context: Context): ImageView {
        val backspace = ImageView(context)
        backspace.setPadding(0, keyPadding, 0, keyPadding)
        backspace.setImageResource(R.drawable.ic_gap_backspace)
        // A weight of 1 lets the backspace button share the row's extra width equally with the
        // letter keys.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        backspace.layoutParams = params

        backspace.setOnClickListener { onBackspaceClick(it) }

        return backspace
    }

    private fun createKeyViews(charsArray: Array<String>): List<TextView> {

        val separator = context
        val keysList = mutableListOf<TextView>()

        for (char in charsArray) {
            val keyView = TextView(separator)
            keyView.setPadding(keyPadding, keyPadding, keyPadding, keyPadding)
            keyView.gravity = Gravity.CENTER
            keyView.text = char
            keyView.setTextColor(separator.resources.getColorStateList(ColorIds.keyboardKeyText))
            keyView.textSize = 18f

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            keyView.layoutParams = params
            // Each listener captures its own key string, which onKeyClick later reduces to its
            // first character.
            keyView.setOnClickListener { onKeyClick(char, it) }
            keyView.isClickable = true
            keyView.isFocusable = true
            val outValue = TypedValue()
            // The theme's selectableItemBackground gives each key touch feedback until
            // setKeySelector replaces it.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            keyView.setBackgroundResource(outValue.resourceId)

            keysList.add(keyView)
        }

        return keysList
    }

    private fun updateEnabledState(keys: List<TextView>, enabled: Boolean, enabledKeys: Array<String>?) {
        for (key in keys) {
            // A key is enabled only when its group is enabled and its text is in enabledKeys. A
            // null enabledKeys allows every key. For example, "5" with the group enabled stays
            // enabled, while "G" becomes disabled.
            val newEnabledState = enabled && (enabledKeys?.contains(key.text.toString()) ?: true)
            key.isEnabled = newEnabledState
        }
    }

    fun addViews(viewGroup: ViewGroup, list: List<TextView>) {
        for (view in list) {
            viewGroup.addView(view)
        }
    }

    fun createDivider(): View {

        val context = context
        val holdsSizeSpec = View(context)
        holdsSizeSpec.setBackgroundColor(ContextCompat.getColor(context, ColorIds.keyboardDivider))
        val params = LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(2))
        holdsSizeSpec.layoutParams = params

        // The elevation is set only on API 21 and above, because setElevation does not exist on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val elevation = ViewUtils.dpToPx(8).toFloat()
            holdsSizeSpec.setElevation(elevation)
        }

        return holdsSizeSpec
    }

    fun setKeySelector(keySelector: Int) {

        // After the background is replaced, the padding is set again because a new background
        // drawable can apply its own padding. The backspace button keeps zero horizontal padding.
        if (keySelector != -1) {
            for (key in numberViews) {
                key.setBackgroundResource(keySelector)
                key.setPadding(keyPadding, keyPadding, keyPadding, keyPadding)
            }

            for (key in letterViews) {
                key.setBackgroundResource(keySelector)
                key.setPadding(keyPadding, keyPadding, keyPadding, keyPadding)
            }

            backspaceView.setBackgroundResource(keySelector)
            backspaceView.setPadding(0, keyPadding, 0, keyPadding)
        }
    }

    fun setLettersEnabled(enabled: Boolean) {
        // Unchanged values return early, which skips a pass over every letter key.
        if (lettersEnabled == enabled) {
            return
        }

        lettersEnabled = enabled
        updateEnabledState(letterViews, enabled, allowedChars)
    }

    fun setNumbersEnabled(enabled: Boolean) {
        if (numbersEnabled == enabled) {
            return
        }

        numbersEnabled = enabled
        updateEnabledState(numberViews, enabled, allowedChars)
    }

    fun addKeyboardListener(keyboardListener: KeyboardListener) {
        // If there is no controller, the listener is silently dropped; key clicks are also ignored
        // in that case.
        keyboardController?.addListener(keyboardListener)
    }

    private fun onKeyClick(key: String, view: View?) {
        // Each key label is a single character, so the first character is the whole key.
        keyboardController?.onCharKey(key.toCharArray().first())
    }

    private fun onBackspaceClick(view: View?) {
        keyboardController?.onSpecialKey(KeyboardController.SpecialKey.BACKSPACE)
    }
}
