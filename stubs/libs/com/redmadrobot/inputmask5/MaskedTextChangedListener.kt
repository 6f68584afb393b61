// Stand-in for input-mask's com.redmadrobot.inputmask.MaskedTextChangedListener (not served here):
// formats an EditText's text by a mask like "+7 [000] [000] [00] [00]" as the user types. Outside
// brackets: fixed characters (taken from the input when typed, inserted when more input follows);
// inside: '0' a required digit, '9' an optional digit, 'A' a letter, '_' a letter or digit.
package com.redmadrobot.inputmask5

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    val primaryFormat: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    class Result(val formattedText: String, val extractedValue: String, val complete: Boolean)

    private var selfChange = false

    /** Formats [text] by the mask: the shown text, the typed value (placeholders only), and whether all required places are filled. */
    fun apply(text: String): Result {
        val out = StringBuilder()
        val value = StringBuilder()
        var i = 0
        var complete = true
        var inBrackets = false
        for (m in primaryFormat) {
            if (m == '[') { inBrackets = true; continue }
            if (m == ']') { inBrackets = false; continue }
            if (!inBrackets) {
                if (i < text.length && text[i] == m) { out.append(m); i++ }
                else if (i < text.length) out.append(m)
                continue
            }
            while (i < text.length && !accepts(m, text[i])) i++
            if (i < text.length) {
                out.append(text[i]); value.append(text[i]); i++
            } else if (m == '0' || m == 'A' || m == '_') {
                complete = false
            }
        }
        return Result(out.toString(), value.toString(), complete)
    }

    private fun accepts(place: Char, c: Char): Boolean = when (place) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    /** Sets [text] formatted into the field, the caret at its end. */
    fun setText(text: String) {
        val result = apply(text)
        if (field.text.toString() != result.formattedText) {
            selfChange = true
            field.setText(result.formattedText)
            field.setSelection(result.formattedText.length)
            selfChange = false
        }
        valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText)
    }

    override fun afterTextChanged(s: Editable?) {
        if (selfChange) return
        setText(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    companion object {
        /** Puts a listener on [field] for [format]; the caller keeps it to remove it again. */
        @JvmStatic
        fun installOn(field: EditText, format: String, valueListener: ValueListener?): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(format, field, valueListener)
            field.addTextChangedListener(listener)
            return listener
        }
    }
}
