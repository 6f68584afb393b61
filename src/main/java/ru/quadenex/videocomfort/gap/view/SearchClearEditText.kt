/*
 * Extends an edit text so its end icon behaves in one of three ways, chosen once at construction
 * from a styleable attribute. SEARCH_AND_CLEAR shows a search icon that becomes a clear icon while
 * there is text. CLEAR_ON_FOCUS shows the clear icon only while the view has text and focus. In
 * both modes a click on the end icon empties the text. textChanges gives a debounced stream of the
 * text for searching.
 */
package ru.quadenex.videocomfort.gap.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.concurrent.TimeUnit
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import io.reactivex.Observable
import unnamed.setEndDrawable
import unnamed.setEndIconClick

class SearchClearEditText(context: Context, attributeSet: AttributeSet): AppCompatEditText(context, attributeSet) {

    private enum class Mode {
        NONE, SEARCH_AND_CLEAR, CLEAR_ON_FOCUS
    }

    private var mode: Mode = Mode.NONE

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SearchClearEditText)
        setupAttributes(typedArray)
        typedArray.recycle()
    }

    private fun setupAttributes(attributes: TypedArray) {
        // The attribute at index 0 is used as the ordinal of Mode and defaults to NONE. A value
        // other than 0, 1 or 2 cannot index Mode.
        mode = Mode.values()[attributes.getInt(0, 0)]
        when (mode) {
            Mode.NONE -> {}
            Mode.SEARCH_AND_CLEAR -> setupSearchAndClear()
            Mode.CLEAR_ON_FOCUS -> setupClearOnFocus()
        }
    }

    private fun setupClearOnFocus() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit, so the icon appears with the first character and disappears when
            // the text is cleared.
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
        compoundDrawablePadding = ViewUtils.dpToPx(16)
        setEndIconClick { setText("") }
    }

    private fun setupSearchAndClear() {
        setEndDrawable(R.drawable.ic_search)
        compoundDrawablePadding = ViewUtils.dpToPx(4)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the current icon in place.
                s?.let {
                    if (s.isEmpty()) {
                        setEndDrawable(R.drawable.ic_search)
                    } else {
                        setEndDrawable(R.drawable.ic_clear)
                    }
                }
            }
        })
        compoundDrawablePadding = ViewUtils.dpToPx(16)
        // Setting empty text triggers the watcher above, which switches back to the search icon.
        setEndIconClick { setText("") }
    }

    /**
     * CLEAR_ON_FOCUS mode refreshes the end icon on focus change through updateClearIcon.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (mode == Mode.CLEAR_ON_FOCUS) {
            updateClearIcon()
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    private fun updateClearIcon() {
        val text = text
        // The icon needs both conditions. For example, "ab" with focus shows the clear icon, while
        // "ab" without focus or empty text with focus removes the end drawable.
        if (text != null && text.isNotEmpty() && hasFocus()) {
            setEndDrawable(R.drawable.ic_clear)
        } else {
            setEndDrawable(null)
        }
    }

    /**
     * Emissions are debounced by 700 ms. skip(1) then drops the first value that gets past the
     * debounce, which is the starting text unless a change arrives within 700 ms.
     * distinctUntilChanged suppresses a value equal to the one before it, such as typing and
     * deleting a character within one debounce window.
     */
    fun textChanges(): Observable<String> =
        Observable.create<String> { emitter ->
            // the current text first, then each change (as RxBinding's textChangeEvents)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    emitter.onNext(s.toString())
                }
            }
            emitter.onNext(text.toString())
            addTextChangedListener(watcher)
            // Disposing the subscription detaches the watcher, so each subscriber adds and later
            // removes its own listener.
            emitter.setCancellable { removeTextChangedListener(watcher) }
        }
            .debounce(700, TimeUnit.MILLISECONDS)
            .skip(1)
            .distinctUntilChanged()

    companion object
}
