package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * The adapter-delegates DSL pieces the list screens use (AdapterDelegates 4's
 * `AsyncListDifferDelegationAdapter`, `adapterDelegate` and `AdapterDelegateViewHolder`; the
 * library's kotlin-dsl artifact is not served).
 */
class DelegationAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: AdapterDelegate2<List<T>>
) : AsyncListDifferDelegationAdapter<T>(diffCallback) {
    init {
        delegates.forEach { delegatesManager.addDelegate(it) }
    }
}

typealias AdapterDelegate2<T> = com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T>

/** A holder with its bound item and the bind callback the delegate's block sets. */
class DelegateViewHolder<I>(view: View) : RecyclerView.ViewHolder(view) {
    private var boundItem: Any? = null
    internal var bindBlock: ((List<Any?>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    val item: I
        get() = boundItem as I

    internal fun bindItem(item: Any?) {
        boundItem = item
    }

    val context: android.content.Context get() = itemView.context

    /** The bound item, as the intercom lists name it. */
    val model: I get() = item

    fun onBind(block: (payloads: List<Any?>) -> Unit) {
        bindBlock = block
    }

    /** The same bind callback, as the intercom lists name it. */
    fun bind(block: (payloads: List<Any?>) -> Unit) = onBind(block)
}

/** A list delegate from a layout, the item check, the holder's setup block and an inflater. */
class AdapterDelegate<I, T>(
    private val layoutId: Int,
    isForViewType: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializer: DelegateViewHolder<I>.() -> Unit,
    onCreateViewHolder: (parent: ViewGroup, layoutRes: Int) -> View
) : AdapterDelegate2<List<T>>() {

    private val on = isForViewType
    private val inflater = onCreateViewHolder

    override fun isForViewType(items: List<T>, position: Int): Boolean = on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DelegateViewHolder<I>(inflater(parent, layoutId)).also { it.initializer() }

    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val delegateHolder = holder as DelegateViewHolder<I>
        delegateHolder.bindItem(items[position])
        delegateHolder.bindBlock?.invoke(payloads)
    }
}
