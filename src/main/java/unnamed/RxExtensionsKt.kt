/*
 * Extension helpers for RxJava 2 types. Four of them subscribe upstream on the io scheduler and
 * deliver results on the Android main thread. One shares a Single, and one turns a Single into a
 * Maybe by a predicate.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T : Any> Observable<T>.subscribeIoObserveMainObservable(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.subscribeIoObserveMainCompletable(): Completable {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Maybe<T>.subscribeIoObserveMainMaybe(): Maybe<T> {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.subscribeIoObserveMainSingle(): Single<T> {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * share lets concurrent subscribers use one upstream subscription. After it finishes, a new
 * subscriber starts a fresh upstream run.
 */
fun <T : Any> Single<T>.shareSingle(): Single<T> {
    return this.toFlowable().share().singleOrError()
}

/**
 * Emits the value when the predicate returns true and completes empty otherwise. Errors pass
 * through unchanged.
 */
fun <T : Any> Single<T>.flatMapMaybeNotEmpty(isNotEmpty: (T) -> Boolean): Maybe<T> =
    flatMapMaybe {
        if (isNotEmpty(it)) {
            Maybe.just(it)
        } else {
            Maybe.empty()
        }
    }
