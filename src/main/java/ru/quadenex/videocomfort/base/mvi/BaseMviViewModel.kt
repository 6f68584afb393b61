/*
 * Base ViewModel for an MVI screen: it holds a state of type S in LiveData, emits one-shot actions
 * of type A and navigation Route values, and runs RxJava requests for subclasses. Every doRequest
 * variant subscribes on the io scheduler, delivers callbacks on the main thread and keeps its
 * subscription in one CompositeDisposable until it ends. When loading is shown, it also raises and
 * lowers a shared loading counter that is reported through two overridable hooks. Maybe and Single
 * requests are turned into an Observable and go through doRequest, and onCleared disposes whatever
 * is still running.
 */
package ru.quadenex.videocomfort.base.mvi

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import unnamed.SingleLiveEvent

abstract class BaseMviViewModel<S, A> : ViewModel() {

    companion object {
        private val simpleClassName = this::class.java.simpleName
    }

    object Sentinel

    /**
     * Number of requests with loading shown that have subscribed but not yet ended; only
     * incrementLoading and decrementLoading change it.
     */
    private var loadingCount = 0

    private val stateSource = MutableLiveData<S>()
    private val actionSource = SingleLiveEvent<A>()
    private val routeSource = SingleLiveEvent<Route>()

    val state: LiveData<S> = stateSource
    val actions: LiveData<A> = actionSource
    val routes: LiveData<Route> = routeSource

    /**
     * Holds every running request subscription plus any a subclass adds through addDisposable.
     */
    private var disposables = CompositeDisposable()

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
     * LiveData.setValue, so this must be called on the main thread.
     */
    protected fun setState(state: S) {
        stateSource.value = state
    }

    /**
     * Throws NullPointerException until setState or resetState has stored a value;
     * createInitialState is called only from resetState here.
     */
    protected val currentState: S
        get() = stateSource.value!!

    fun resetState() {
        setState(createInitialState())
    }

    /**
     * Lets subclasses bind their own subscriptions to this ViewModel's lifetime; returns the
     * receiver so it can end a call chain.
     */
    protected fun Disposable.addDisposable(): Disposable {
        disposables.add(this)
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

    /**
     * Shows loading and passes no completion callback; onError is named because onComplete sits
     * before it in the full overload.
     */
    protected fun <T> doRequest(
        observable: Observable<T>,
        onLoaded: ((T) -> Unit) = {},
        onError: ((Throwable) -> Unit) = {}
    ): Observable<T> {
        return doRequest(observable, true, onLoaded, onError = onError)
    }

    protected fun <T> doRequest(
        observable: Observable<T>,
        showLoading: Boolean = true,
        onLoaded: ((T) -> Unit) = {},
        onComplete: (() -> Unit) = {},
        onError: ((Throwable) -> Unit) = {}
    ): Observable<T> {
        val observer = object : DisposableObserver<T>() {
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
        // observeOn before subscribeOn runs the work on io but delivers onNext, onComplete and
        // onError on the main thread. doOnSubscribe runs on the thread that calls subscribeWith,
        // and doFinally runs once after the terminal event or on disposal, so each increment is
        // matched by one decrement.
        disposables.add(
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (showLoading) incrementLoading() }
                .doFinally {
                    if (showLoading) {
                        decrementLoading(observable.javaClass.simpleName)
                    }

                    // CompositeDisposable.remove also disposes the finished observer, so the
                    // composite does not keep ended requests.
                    disposables.remove(observer)
                }
                .subscribeWith(observer)
        )
        // Returns the observable it was given, not the subscribed chain, so subscribing to the
        // result starts a separate run.
        return observable
    }

    protected fun <T> doRequestMaybe(
        maybe: Maybe<T>,
        onLoaded: (T) -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Maybe<T> {
        return doRequestMaybe(maybe, true, onLoaded, onComplete, onError)
    }

    private fun <T> doRequestMaybe(
        maybe: Maybe<T>,
        showLoading: Boolean,
        onLoaded: (T) -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Maybe<T> {
        // The Maybe becomes an Observable of at most one item, and singleElement turns the
        // returned source back into a Maybe.
        return maybe
            .toObservable()
            .run { doRequest(this, showLoading, onLoaded, onComplete, onError) }
            .singleElement()
    }

    protected fun <T> doRequestFlowable(
        observable: Flowable<T>,
        onLoaded: ((T) -> Unit) = {},
        onError: ((Throwable) -> Unit) = {},
        loadingState: Boolean
    ): Flowable<T> {
        // Completion is ignored; only items and errors reach the caller.
        val observer = object : DisposableSubscriber<T>() {
            override fun onComplete() {

            }

            override fun onError(error: Throwable) {
                onError(error)
            }

            override fun onNext(o: T) {
                onLoaded(o)
            }
        }

        // Same pipeline as doRequest, with loadingState deciding whether the counter moves.
        disposables.add(
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (loadingState) incrementLoading() }
                .doFinally {
                    if (loadingState) {
                        decrementLoading(observable.javaClass.simpleName)
                    }

                    disposables.remove(observer)
                }
                .subscribeWith(observer)
        )
        return observable
    }

    protected fun doRequestCompletable(
        completable: Completable,
        onComplete: (() -> Unit) = {},
        onError: ((Throwable) -> Unit) = {}
    ): Completable {
        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                onComplete()
            }

            override fun onError(e: Throwable) {
                onError(e)
            }
        }
        // Unlike the other variants, this one always counts toward loading.
        disposables.add(
            completable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { incrementLoading() }
                .doFinally {
                    decrementLoading(completable.javaClass.simpleName)

                    disposables.remove(observer)
                }
                .subscribeWith(observer)
        )
        return completable
    }

    protected fun <T> doRequestSingle(
        single: Single<T>,
        onLoaded: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Single<T> {
        return doRequestSingle(single, true, onLoaded, onError)
    }

    protected fun <T> doRequestSingle(
        single: Single<T>,
        showLoading: Boolean,
        onLoaded: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Single<T> {
        // A Single emits exactly one item, so singleOrError turns the returned source back into a
        // Single.
        return single
            .toObservable()
            .run { doRequest(this, showLoading, onLoaded, onError = onError) }
            .singleOrError()
    }

    /**
     * Disposing runs the doFinally of every request still in flight, which lowers the loading
     * counter for each.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Navigation commands emitted through routes for the observing view to carry out.
     */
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
     * With two overlapping requests, the count goes 1 then 2 and onLoadingChanged receives true
     * both times; it becomes false only when the second request ends.
     */
    private fun incrementLoading() {
        onLoadingCountChanged(++loadingCount)
        onLoadingChanged(loadingCount > 0)
    }

    /**
     * The count is clamped so it never stays below 0, and both hooks are still called with the
     * clamped value.
     */
    private fun decrementLoading(observableName: String) {
        loadingCount--
        if (loadingCount < 0) {
            // The message is only built, it is not reported anywhere
            "Количество загрузок упало ниже 0. Текущий обзервер: $observableName"
            loadingCount = 0
        }
        onLoadingCountChanged(loadingCount)
        onLoadingChanged(loadingCount > 0)
    }
}
