package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** The list-item delegate ([AdapterDelegate]) under the name the intercom and search lists use. */
typealias AdapterDelegateViewHolder<I, T> = AdapterDelegate<I, T>

/** Same delegate, made with a plain inflater. */
fun <I : T, T> adapterDelegateLayoutContainer(
    @LayoutRes layoutId: Int,
    on: (item: T, items: List<T>, position: Int) -> Boolean = { _, _, _ -> true },
    initializer: DelegateViewHolder<I>.() -> Unit
): AdapterDelegate<I, T> = AdapterDelegate(layoutId, on, initializer) { parent: ViewGroup, layout: Int ->
    android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
