/*
 * Calls the callback's onSwiped when a RecyclerView's list nears its end. Construction registers a
 * scroll listener and an adapter data observer, both of which rerun one threshold check, and runs
 * the check once at once. A weak map in the companion keeps at most one live trigger per adapter,
 * detaching the older trigger's listeners. The Builder checks that adapter and layout manager are
 * set before constructing.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class RecyclerPaginationTrigger(
    private val recyclerView: RecyclerView,
    private val callbacks: SwipeCallback,
    private val loadingTriggerThreshold: Int
) :
    SwipeCallbackFactory() {
    private val adapter: RecyclerView.Adapter<*>
    private val scrollListener: RecyclerView.OnScrollListener

    private val adapterDataObserver: RecyclerView.AdapterDataObserver

    init {
        // Captured once, so setting a different adapter on the RecyclerView later leaves this
        // trigger observing the old one.
        this.adapter = recyclerView.adapter!!

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkLoadMore()
            }
        }

        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                onAdapterChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onAdapterChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onAdapterChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onAdapterChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onAdapterChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onAdapterChanged()
            }
        }

        // Only one trigger stays attached to an adapter; an earlier one is detached first.
        triggers.remove(adapter)?.get()?.unbind()
        // Keys are weak and values are WeakReferences, so this registry by itself keeps neither
        // the adapter nor the trigger reachable.
        triggers[adapter] = WeakReference(this)
        recyclerView.addOnScrollListener(scrollListener)
        adapter.registerAdapterDataObserver(adapterDataObserver)
        // Covers a list that is already short or empty enough to need more items before any scroll
        // event arrives.
        checkLoadMore()
    }

    fun checkLoadMore() {
        val visibleItemCount = recyclerView.childCount
        val totalItemCount: Int = recyclerView.layoutManager!!.itemCount
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("LayoutManager needs to subclass LinearLayoutManager")
        }
        val firstVisibleItem: Int =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Example with threshold 5: 50 items, 10 child views and first visible position 35 give 40
        // <= 40, so it fires; at position 34 it does not. An empty list always passes the position
        // test, but swipe and drag must both be disabled.
        if ((totalItemCount - visibleItemCount <= (firstVisibleItem + loadingTriggerThreshold)
                    || totalItemCount == 0) && !callbacks.isSwipeEnabled() && !callbacks.isDragEnabled()
        ) {
            // Nothing guards against repeats, so this runs on every scroll and adapter change
            // while the condition holds, and the callback must tolerate repeated calls.
            callbacks.onSwiped()
        }
    }

    private fun onAdapterChanged() {
        checkLoadMore()
    }

    /**
     * Only a newer trigger for the same adapter calls this.
     */
    private fun unbind() {
        recyclerView.removeOnScrollListener(scrollListener)
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    private companion object {
        private val triggers = WeakHashMap<RecyclerView.Adapter<*>, WeakReference<RecyclerPaginationTrigger>>()
    }

    class Builder(
        private val recyclerView: RecyclerView,
        private val callbacks: SwipeCallback
    ) {
        /**
         * Stays 5 because the Builder offers no way to change it.
         */
        private var loadingTriggerThreshold: Int = 5

        /**
         * These checks fail early, before the constructor's non-null assertions on adapter and
         * layout manager can throw.
         */
        fun build(): SwipeCallbackFactory {
            if (recyclerView.adapter == null) {
                throw IllegalStateException("Adapter needs to be set on the RecyclerView")
            }
            if (recyclerView.layoutManager == null) {
                throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
            }

            return RecyclerPaginationTrigger(recyclerView, callbacks, loadingTriggerThreshold)
        }
    }
}
