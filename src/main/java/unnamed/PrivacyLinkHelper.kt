package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes one phrase of a text view's text a link (AuthFragment: the privacy policy phrase opens the
 * policy page).
 */
object PrivacyLinkHelper {

    /**
     * The first occurrence of [clickText] in the view's text becomes clickable and runs [onClick];
     * [underline] says whether it is drawn underlined. A text without the phrase is left as it is.
     */
    @JvmStatic
    fun makeLinkClickable(textView: TextView, clickText: String, underline: Boolean, onClick: () -> Unit) {
        val text = textView.text?.toString() ?: return
        val start = text.indexOf(clickText)
        if (clickText.isEmpty() || start < 0) return
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
            }
        }, start, start + clickText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
