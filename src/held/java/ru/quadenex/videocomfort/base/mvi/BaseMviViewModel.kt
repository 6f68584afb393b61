package ru.quadenex.videocomfort.base.mvi

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import unnamed.cm
import unnamed.d1
import unnamed.db0
import unnamed.dj1
import unnamed.hx0
import unnamed.kp1
import unnamed.o00
import unnamed.p00
import unnamed.t00
import unnamed.v00
import unnamed.wk
import unnamed.yp1
import unnamed.z21

/**
 * Subclasses set the first state themselves. Until they do, getCurrentState throws and
 * isStateEmpty returns true.
 */
abstract class BaseMviViewModel<S, A> : ViewModel() {

    companion object {
        private val simpleClassName = this::class.java.simpleName
    }

    object Sentinel

    /**
     * Counts running requests that show loading. decrementLoading keeps it from going below zero.
     */
    private var loadingCount = 0

    private val stateSource = MutableLiveData<S>()
    private val actionSource = yp1<A>()
    private val routeSource = yp1<Route>()

    val state: LiveData<S> = stateSource
    val actions: LiveData<A> = actionSource
    val routes: LiveData<Route> = routeSource

    private var disposables = cm()

    abstract fun createInitialState(): S

    open fun onInit() {}

    protected open fun onLoadingCountChanged(currentLoadingCount: Int) {}
    protected open fun onLoadingChanged(isLoading: Boolean) {}

    protected fun openPage(idFragment: Int, args: Bundle? = null) {
        postRoute(Route.NavigateTo(idFragment, args))
    }

    protected fun openDirection(direction: NavDirections) {
        postRoute(Route.NavigateToDirection(direction))
    }

    /**
     * LiveData's value setter must be called on the main thread.
     */
    protected fun setState(state: S) {
        stateSource.value = state
    }

    /**
     * Throws if no state has been set yet. Call resetState or setState first.
     */
    protected fun getCurrentState() = stateSource.value!!

    fun resetState() {
        setState(createInitialState())
    }

    protected fun o00.addDisposable(): o00 {
        disposables.a(this)
        return this
    }

    fun navigateBackTo(idFragment: Int, inclusive: Boolean) {
        postRoute(Route.BackTo(idFragment, inclusive))
    }

    fun navigateBack() {
        postRoute(Route.Back)
    }

    fun isStateEmpty(): Boolean {
        return state.value == null
    }

    protected fun postAction(action: A) {
        actionSource.setValue(action)
    }

    protected fun <T> doRequest(
        observable: z21<T>,
        onLoaded: ((T) -> Unit) = {},
        onError: ((Throwable) -> Unit) = {}
    ): z21<T> {
        // onError is passed by name because onComplete sits before it in the full overload.
        return doRequest(observable, true, onLoaded, onError = onError)
    }

    protected fun <T> doRequest(
        observable: z21<T>,
        showLoading: Boolean = true,
        onLoaded: ((T) -> Unit) = {},
        onComplete: (() -> Unit) = {},
        onError: ((Throwable) -> Unit) = {}
    ): z21<T> {
        val observer = object : t00<T>() {
            override fun onComplete() {
                onComplete()
            }

            override fun onError(e: Throwable) {
                onError(e)
            }

            override fun onNext(e: T) {
                onLoaded(e)
            }
        }
        // The same showLoading flag guards both the increment and the decrement. If they ever
        // differ, the count drifts and loading never clears.
        disposables.a(
            observable
                .P(d1.a())
                .k0(dj1.c())
                .r { if (showLoading) incrementLoading() }
                .s {
                    if (showLoading) {
                        decrementLoading(observable.javaClass.simpleName)
                    }

                    disposables.b(observer)
                }
                .l0(observer)
        )
        // Returns the argument itself, not the chain built here. The callbacks and loading hooks
        // belong only to the subscription made above.
        return observable
    }

    protected fun <T> doRequestMaybe(
        maybe: hx0<T>,
        onLoaded: (T) -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): hx0<T> {
        return doRequestMaybe(maybe, true, onLoaded, onComplete, onError)
    }

    private fun <T> doRequestMaybe(
        maybe: hx0<T>,
        showLoading: Boolean,
        onLoaded: (T) -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): hx0<T> {
        // Goes through doRequest so the loading count and cleanup match the other request kinds.
        return maybe
            .A()
            .run { doRequest(this, showLoading, onLoaded, onComplete, onError) }
            .c0()
    }

    /**
     * loadingState has no default and comes last, so callers must pass it by name.
     */
    protected fun <T> doRequestFlowable(
        observable: db0<T>,
        onLoaded: ((T) -> Unit) = {},
        onError: ((Throwable) -> Unit) = {},
        loadingState: Boolean
    ): db0<T> {
        val observer = object : v00<T>() {
            override fun onComplete() {

            }

            override fun onError(error: Throwable) {
                onError(error)
            }

            override fun onNext(o: T) {
                onLoaded(o)
            }
        }

        disposables.a(
            observable
                .v(d1.a())
                .E(dj1.c())
                .i { if (loadingState) incrementLoading() }
                .j {
                    if (loadingState) {
                        decrementLoading(observable.javaClass.simpleName)
                    }

                    disposables.b(observer)
                }
                .G(observer)
        )
        return observable
    }

    protected fun doRequestCompletable(
        completable: wk,
        onComplete: (() -> Unit) = {},
        onError: ((Throwable) -> Unit) = {}
    ): wk {
        val observer = object : p00() {
            override fun onComplete() {
                onComplete()
            }

            override fun onError(e: Throwable) {
                onError(e)
            }
        }
        // Completables always count toward loading and have no opt-out flag.
        disposables.a(
            completable
                .r(d1.a())
                .y(dj1.c())
                .m { incrementLoading() }
                .n {
                    decrementLoading(completable.javaClass.simpleName)

                    disposables.b(observer)
                }
                .z(observer)
        )
        return completable
    }

    protected fun <T> doRequestSingle(
        single: kp1<T>,
        onLoaded: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): kp1<T> {
        return doRequestSingle(single, true, onLoaded, onError)
    }

    protected fun <T> doRequestSingle(
        single: kp1<T>,
        showLoading: Boolean,
        onLoaded: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): kp1<T> {
        // Goes through doRequest so the loading count and cleanup are shared.
        return single
            .I()
            .run { doRequest(this, showLoading, onLoaded, onError = onError) }
            .d0()
    }

    override fun onCleared() {
        super.onCleared()
        // Requests still tracked at this point are disposed along with the ViewModel.
        disposables.dispose()
    }

    sealed class Route {
        data class NavigateTo(val idFragment: Int, val bundle: Bundle?) : Route()
        data class BackTo(val idFragment: Int, val inclusive: Boolean) : Route()
        object Back : Route()
        data class NavigateToDirection(val direction: NavDirections) : Route()
    }

    private fun postRoute(route: Route) {
        routeSource.setValue(route)
    }

    /**
     * Both hooks fire on every change. With two overlapping requests the count goes 1, 2, and
     * onLoadingChanged gets true twice.
     */
    private fun incrementLoading() {
        onLoadingCountChanged(++loadingCount)
        onLoadingChanged(loadingCount > 0)
    }

    private fun decrementLoading(observableName: String) {
        loadingCount--
        if (loadingCount < 0) {
            // The message is only built, it is not reported anywhere
            "Количество загрузок упало ниже 0. Текущий обзервер: $observableName"
            // Clamped so that one unmatched decrement does not hide the loading state of later
            // requests.
            loadingCount = 0
        }
        onLoadingCountChanged(loadingCount)
        onLoadingChanged(loadingCount > 0)
    }
}
