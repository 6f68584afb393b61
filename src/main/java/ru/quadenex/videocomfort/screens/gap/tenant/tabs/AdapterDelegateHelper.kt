/*
 * Builds a list adapter delegate that shows a MessageError item's message in the
 * item_messages_error layout. The delegate takes any list entry that is a MessageError, inflates
 * the layout without attaching it to the parent, and on a full bind copies the model's message
 * into its text view.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs

import android.view.LayoutInflater
import android.widget.TextView

import ru.quadenex.videocomfort.R

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.AdapterDelegateViewHolder
import unnamed.DelegateViewHolder
import unnamed.DiffItem
import unnamed.MessageError

object AdapterDelegateHelper {

    @Suppress("MagicNumber")
    fun emptyAdapterDelegate(): AdapterDelegate<List<DiffItem>> {
        return AdapterDelegateViewHolder<MessageError, DiffItem>(
            R.layout.item_messages_error,
            { item, _, _ -> item is MessageError },
            {
                val holder: DelegateViewHolder<MessageError> = this
                holder.bind { diffPayloads ->
                    // Full bind only; partial (payload) updates leave the text as is
                    if (diffPayloads.isEmpty()) {
                        // The nullable lookup with a safe call skips the update when the layout
                        // has no text_item_error view, instead of throwing.
                        holder.itemView.findViewById<TextView?>(R.id.text_item_error)
                            ?.text = holder.model.message
                    }
                }
            },
            { parent, layoutId ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            }
        )
    }
}
