package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate for one layout, in the form of adapterdelegates4's Kotlin DSL
 * (`adapterDelegateLayoutContainer`, whose artifact is not served): [on] picks the items,
 * [initializerBlock] sets up each holder once and registers its `bind` block.
 */
class LayoutContainerDelegate<I : T, T>(
    @LayoutRes private val layout: Int,
    private val on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializerBlock: LayoutContainerViewHolder<I>.() -> Unit,
    private val layoutInflater: (parent: ViewGroup, layoutRes: Int) -> View
) : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int): Boolean = on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LayoutContainerViewHolder<I>(layoutInflater(parent, layout)).also { it.initializerBlock() }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val vh = holder as LayoutContainerViewHolder<I>
        vh.boundItem = items[position]
        vh.binder?.invoke(payloads)
    }

    class LayoutContainerViewHolder<I>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var boundItem: Any? = null
        internal var binder: ((List<Any>) -> Unit)? = null

        /** The item bound last (read it inside listeners at click time). */
        @Suppress("UNCHECKED_CAST")
        val item: I get() = boundItem as I

        val context: Context get() = itemView.context

        fun bind(block: (payloads: List<Any>) -> Unit) {
            binder = block
        }
    }
}
