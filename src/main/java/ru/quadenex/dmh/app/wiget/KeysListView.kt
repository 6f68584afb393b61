/*
 * A vertical list that rebuilds itself from a list of keys. Each key becomes an inflated,
 * right-aligned text row showing its title, and tapping a row passes that key to the caller's
 * callback.
 */
package ru.quadenex.dmh.app.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ru.quadenex.core.utils.ViewUtils
import unnamed.KeyType
import ru.quadenex.videocomfort.R

class KeysListView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    init {
        orientation = VERTICAL
    }

    fun populate(list: List<KeyType>, onClick: (KeyType) -> Unit) {
        removeAllViews()
        list.forEachIndexed { index, key ->
            (inflate(context, R.layout.keys_list_item, null) as TextView).run {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Only rows after the first get a 16 dp top gap, so the list has no leading
                    // space.
                    setMargins(0,  if (index > 0) ViewUtils.dpToPx(16) else 0, 0, 0)
                    gravity = Gravity.END
                }
                setText(key.getTitle())
                // The key is stored in the view's tag, and onItemClick reads it back from the
                // tapped view instead of capturing it for each row.
                tag = key
                setOnClickListener {
                    onItemClick(onClick, it)
                }
                addView(this)
            }
        }
    }

    private fun onItemClick(onClick: (KeyType) -> Unit, view: View) {
        val key = view.tag as KeyType
        onClick.invoke(key)
    }
}
