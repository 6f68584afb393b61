/*
 * Gives list items an identity (itemId plus itemType) and an optional change payload, and adapts
 * them to RecyclerView's DiffUtil. DiffItemCallback compares items by identity and by equals.
 * ListDiffCallback holds an old and a new list and answers DiffUtil's position-based questions
 * through a DiffItemCallback.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

abstract class DiffItem {

    /**
     * Both default to 0, so subclasses that keep the defaults make every pair of items count as
     * the same item.
     */
    open val itemId get() = 0
    open val itemType get() = 0

    open fun diffPayload(oldItem: DiffItem, newItem: DiffItem): Any? = null


    class DiffItemCallback<T : DiffItem> : DiffUtil.ItemCallback<T>() {

        override fun areItemsTheSame(oldItem: T, newItem: T)
                = oldItem.itemId == newItem.itemId && oldItem.itemType == newItem.itemType

        /**
         * Relies on equals. For a class without its own equals this is reference identity, so a
         * new but identical-looking instance counts as changed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        override fun getChangePayload(oldItem: T, newItem: T): Any? {
            // The old item's diffPayload decides the payload. The default of null gives DiffUtil
            // no payload for the change.
            return oldItem.diffPayload(oldItem, newItem)
        }
    }

    class ListDiffCallback(
        private val diffCallback: DiffItemCallback<DiffItem> = DiffItemCallback()
    ) : DiffUtil.Callback() {

        /**
         * Both lists stay null until their setters run, and every callback below throws
         * NullPointerException if DiffUtil calls it before both are set.
         */
        private var oldList: List<DiffItem>? = null
        private var newList: List<DiffItem>? = null

        fun setNewList(newList: List<DiffItem>) {
            this.newList = newList
        }

        fun setOldList(oldList: List<DiffItem>) {
            this.oldList = oldList
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList!![oldItemPosition]
            val newItem = newList!![newItemPosition]
            return diffCallback.areContentsTheSame(oldItem, newItem)
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList!![oldItemPosition]
            val newItem = newList!![newItemPosition]
            return diffCallback.areItemsTheSame(oldItem, newItem)
        }

        override fun getNewListSize() = newList!!.size

        override fun getOldListSize() = oldList!!.size
    }
}
