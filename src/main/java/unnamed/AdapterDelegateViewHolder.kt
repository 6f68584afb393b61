package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * The list-item delegate the intercom lists build (the form of adapterdelegates4's Kotlin DSL,
 * which is not served here): [isForViewType] picks the items, [initializer] runs once per holder
 * and registers the bind block, [onCreateViewHolder] inflates [layoutId].
 */
class AdapterDelegateViewHolder<I : T, T>(
    @LayoutRes private val layoutId: Int,
    isForViewType: (item: T, items: List<T>, position: Int) -> Boolean,
    initializer: DelegateViewHolder<I>.() -> Unit,
    onCreateViewHolder: (parent: ViewGroup, layoutId: Int) -> View
) : AbsListItemAdapterDelegate<I, T, DelegateViewHolder<I>>() {

    private val on = isForViewType
    private val initializer = initializer
    private val inflate = onCreateViewHolder

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean =
        on(item, items, position)

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder<I> =
        DelegateViewHolder<I>(inflate(parent, layoutId)).also { initializer(it) }

    override fun onBindViewHolder(item: I, holder: DelegateViewHolder<I>, payloads: MutableList<Any>) {
        holder.bindItem(item)
        holder.bindBlock?.invoke(payloads)
    }
}

/** Same delegate, made with a plain inflater. */
fun <I : T, T> adapterDelegateLayoutContainer(
    @LayoutRes layoutId: Int,
    on: (item: T, items: List<T>, position: Int) -> Boolean = { _, _, _ -> true },
    initializer: DelegateViewHolder<I>.() -> Unit
): AdapterDelegateViewHolder<I, T> = AdapterDelegateViewHolder(layoutId, on, initializer) { parent, layout ->
    android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
