package unnamed

import android.widget.EditText
import com.redmadrobot.inputmask5.MaskedTextChangedListener
import ru.quadenex.videocomfort.R

/**
 * The tenant forms' phone mask (TenantEditFragment, TenantRegistrationFragment): input-mask's
 * MaskedTextChangedListener on the field, one at a time (the forms set it again on every resume),
 * handing the formatted text to [onTextChange].
 */
fun EditText.setupMask(mask: String, onTextChange: (String) -> Unit) {
    (getTag(R.id.inputMask) as? MaskedTextChangedListener)?.let { removeTextChangedListener(it) }
    val listener = MaskedTextChangedListener.installOn(this, mask, object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) =
            onTextChange(formattedValue)
    })
    setTag(R.id.inputMask, listener)
}

fun applyMask(field: EditText, mask: String, onTextChange: (String) -> Unit) = field.setupMask(mask, onTextChange)

/** Shows [text] through the field's mask (as typed text would be); unchanged text is left alone. */
fun EditText.setMaskedText(text: String) {
    val listener = getTag(R.id.inputMask) as? MaskedTextChangedListener
    val shown = listener?.apply(text)?.formattedText ?: text
    if (this.text.toString() != shown) {
        setText(shown)
        setSelection(shown.length)
    }
}

/** Sets [text] only when it differs, so the field's watchers don't run for the same text again. */
fun EditText.setTextIfChanged(text: String) {
    if (this.text.toString() != text) {
        setText(text)
        setSelection(text.length)
    }
}
