/*
 * Implements paging as a reducer: actions move a sealed State through loading, data, refresh,
 * next-page and terminal states, and requests to fetch a page or report an error come out as side
 * effects. Store keeps the current state, runs each dispatched action through reduce, and calls
 * its single subscriber only when the state changes. Loading, Refresh and NewPageProgress are left
 * only through a NewPageAction, a PageErrorAction or a reset, so whatever handles a LoadPage side
 * effect has to dispatch one of those back.
 */
package ru.quadenex.videocomfort.common

import com.jakewharton.rxrelay2.PublishRelay
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

object Paginator {
    private val TAG = Paginator::class.java.getSimpleName()

    /**
     * In every data-bearing variant, pageCount is the number of pages already merged into data.
     */
    sealed class State<out T> {
        object Initial : State<Nothing>()
        object Empty : State<Nothing>()
        object Loading : State<Nothing>()
        data class EmptyError(val error: Throwable) : State<Nothing>()
        data class Data<T>(
            val pageCount: Int,
            val data: List<T>,
            val error: Throwable? = null
        ) : State<T>() {
            override fun toString(): String {
                return "Data(pageCount=$pageCount, dataSize=${data.size})"
            }
        }

        data class Refresh<T>(
            val pageCount: Int,
            val data: List<T>
        ) : State<T>() {
            override fun toString(): String {
                return "Refresh(pageCount=$pageCount, dataSize=${data.size})"
            }
        }

        data class NewPageProgress<T>(
            val pageCount: Int,
            val data: List<T>
        ) : State<T>() {
            override fun toString(): String {
                return "NewPageProgress(pageCount=$pageCount, dataSize=${data.size})"
            }
        }

        data class FullData<T>(
            val pageCount: Int,
            val data: List<T>
        ) : State<T>() {
            override fun toString(): String {
                return "FullData(pageCount=$pageCount, dataSize=${data.size})"
            }
        }

        // Gives the list for the four data-bearing states and null for Initial, Empty, Loading and
        // EmptyError, so existing rows stay available while a refresh or next page is in flight.
        val items: List<T>?
            get() {
                return (this as? Data<T>)?.data ?: (this as? Refresh<T>)?.data
                ?: (this as? NewPageProgress<T>)?.data ?: (this as? FullData<T>)?.data
            }

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    sealed class Action {
        object RefreshAction : Action()
        object ResetAction : Action()
        object LoadNextAction : Action()
        data class NewPageAction<T>(
            val pageNumber: Int,
            val items: List<T>,
            val totalPages: Int
        ) : Action() {
            /**
             * A page is last when it has no items, or when totalPages is known (not -1) and
             * pageNumber has reached it: pageNumber 3 with totalPages 3 is last, while with
             * totalPages -1 only an empty page ends paging.
             */
            val isLastPage: Boolean
                get() = items.isEmpty() || totalPages != -1 && pageNumber >= totalPages

            override fun toString(): String {
                return "NewPage(pageNumber=$pageNumber, totalPages=$totalPages, itemsSize=${items.size})"
            }
        }

        data class PageErrorAction(val items: Throwable) : Action() {
            override fun toString(): String {
                return "PageError(error=$items)"
            }
        }

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    sealed class SideEffect {
        /**
         * items is the page number to request, which toString labels currentPage.
         */
        data class LoadPage(val items: Int) : SideEffect() {
            override fun toString(): String {
                return "LoadPage(currentPage=$items)"
            }
        }

        data class ErrorEvent(val items: Throwable) : SideEffect() {
            override fun toString(): String {
                return "ErrorEvent(error=$items)"
            }
        }
    }

    /** Computes the next state for the action, reporting side effects to the listener. */
    private fun <T> reduce(
        action: Action,
        state: State<T>,
        sideEffectListener: (SideEffect) -> Unit): State<T> {
        // States that do not react to an action are returned unchanged, which lets Store skip
        // notifying its subscriber.
        var state = state
        when (action) {
            is Action.RefreshAction -> {
                // LoadPage(1) is emitted in every state, even while a load is already running, and
                // existing data stays visible by moving to Refresh.
                sideEffectListener.invoke(SideEffect.LoadPage(1))
                state = when (state) {
                    is State.Initial -> State.Loading
                    is State.Empty -> State.Loading
                    is State.EmptyError -> State.Loading
                    is State.Data<T> -> State.Refresh(state.pageCount, state.data)
                    is State.NewPageProgress<T> -> State.Refresh(state.pageCount, state.data)
                    is State.FullData<T> -> State.Refresh(state.pageCount, state.data)
                    is State.Loading -> state
                    is State.Refresh<T> -> state
                }
            }
            is Action.ResetAction -> {
                // Unlike refresh, reset drops accumulated data and goes to Loading.
                sideEffectListener.invoke(SideEffect.LoadPage(1))
                state = when (state) {
                    is State.Initial -> State.Loading
                    is State.Empty -> State.Loading
                    is State.EmptyError -> State.Loading
                    is State.Data<T> -> State.Loading
                    is State.Refresh<T> -> State.Loading
                    is State.NewPageProgress<T> -> State.Loading
                    is State.FullData<T> -> State.Loading
                    is State.Loading -> state
                }
            }
            is Action.LoadNextAction -> {
                // Only Data can load more; in every other state, including a page already in
                // flight or a finished list, the action is ignored and no side effect is emitted.
                state = when (state) {
                    is State.Empty -> state
                    is State.EmptyError -> state
                    is State.Initial -> state
                    is State.Loading -> state
                    is State.Refresh<T> -> state
                    is State.FullData<T> -> state
                    is State.NewPageProgress<T> -> state
                    is State.Data<T> -> {
                        // Requests the page after the last merged one: with pageCount 2 this emits
                        // LoadPage(3).
                        sideEffectListener(SideEffect.LoadPage(state.pageCount + 1))
                        State.NewPageProgress(state.pageCount, state.data)
                    }
                }
            }
            is Action.NewPageAction<*> -> {
                // The element type is erased in NewPageAction, so the items are treated as List<T>
                // here.
                val items = action.items as List<T>
                // Pages arriving when no request is pending are dropped, and pageNumber is never
                // compared with pageCount, so a response is accepted by state alone.
                state = when (state) {
                    is State.Initial -> state
                    is State.Empty -> state
                    is State.EmptyError -> state
                    is State.Data<T> -> state
                    is State.FullData<T> -> state
                    is State.Loading -> if (items.isEmpty()) {
                        // A first page with no items means the whole list is empty.
                        State.Empty
                    } else if (action.isLastPage) {
                        // A first page that is also the last ends paging at once with pageCount 1.
                        State.FullData(1, items)
                    } else {
                        State.Data(1, items)
                    }
                    is State.Refresh<T> -> if (items.isEmpty()) {
                        State.Empty
                    } else if (action.isLastPage) {
                        State.FullData(1, items)
                    } else {
                        State.Data(1, items)
                    }
                    is State.NewPageProgress<T> -> if (items.isEmpty()) {
                        // An empty follow-up page ends paging without changing pageCount or data.
                        State.FullData(state.pageCount, state.data)
                    } else if (action.isLastPage) {
                        // With pageCount 2 and 40 items, a last page of 20 gives FullData(3, 60
                        // items).
                        State.FullData(state.pageCount + 1, state.data + items)
                    } else {
                        State.Data(state.pageCount + 1, state.data + items)
                    }
                }
            }
            is Action.PageErrorAction -> {
                // Errors matter only while a request is pending; in other states they are ignored.
                state = when (state) {
                    is State.Initial -> state
                    is State.Empty -> state
                    is State.EmptyError -> state
                    is State.FullData<T> -> state
                    is State.Loading -> State.EmptyError(action.items)
                    is State.Data<T> -> state
                    is State.Refresh<T> -> {
                        // A failed refresh keeps the old data, reports the error once as a side
                        // effect and returns to Data without storing the error.
                        sideEffectListener(SideEffect.ErrorEvent(action.items))
                        State.Data(state.pageCount, state.data)
                    }
                    is State.NewPageProgress<T> -> {
                        // A failed next page keeps the data and stores the error in Data; since
                        // pageCount is unchanged, the next LoadNextAction requests the same page
                        // again.
                        sideEffectListener(SideEffect.ErrorEvent(action.items))
                        State.Data(state.pageCount, state.data, action.items)
                    }
                }
            }
        }
        return state
    }

    class Store<T>  // Side effect should trigger one time only, even when the subscriber has changed
    /**
     * Delivers state changes synchronously on the dispatching thread, while side effects pass
     * through a single-thread executor into a relay observed on the main thread.
     */
    @Inject constructor() {
        private val executor: ExecutorService
        private val sideEffectRelay: PublishRelay<SideEffect>
        val sideEffectStream: Observable<SideEffect>

        private var state: State<T> = State.Initial
        /**
         * Only one subscriber is kept. States dispatched before subscribe are not delivered, but
         * subscribe then sends the latest one.
         */
        private var subscriber: (State<T>) -> Unit = {}

        init {
            executor = Executors.newSingleThreadExecutor()
            sideEffectRelay = PublishRelay.create()
            // PublishRelay keeps nothing for late subscribers, so side effects emitted while
            // nobody observes sideEffectStream are lost; hide stops callers from casting back to
            // the relay.
            sideEffectStream = sideEffectRelay.hide().observeOn(AndroidSchedulers.mainThread())
        }

        fun dispatch(action: Action) {
            // Side effects are queued on the executor rather than accepted inline, so the relay
            // emits them after reduce returns and in the order they were produced.
            val newState = Paginator.reduce(action, state) { sideEffect ->
                executor.submit(Runnable { sideEffectRelay.accept(sideEffect) })
            }
            // Equality is structural for the data classes and by identity for the objects, so an
            // ignored action or an identical result notifies no one.
            if (newState != state) {
                state = newState
                subscriber(state)
            }
        }

        fun subscribe(subscriber: (State<T>) -> Unit) {
            this.subscriber = subscriber
            // The current state is sent right away, so a new subscriber does not wait for the next
            // change.
            subscriber(state)
        }

        fun emitState() {
            // Resends the current state even when it has not changed.
            subscriber(state)
        }
    }
}
