package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Value holder exposing a nullable current value, a Single and an Observable.
 */
interface ValueSource2<T : Any> {
    fun getValue(): T?
    val valueStream: Single<T>
    val valueFlow: Observable<T>
}
