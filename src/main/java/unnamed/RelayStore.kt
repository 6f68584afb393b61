/*
 * Keeps the latest value in a serialized behavior relay. Observers receive the current value
 * first, and after that only values that differ from the previous one.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class RelayStore<T : Any> {

    private val store = BehaviorRelay.create<T>().toSerialized()

    fun observe(): Observable<T> = store.hide().distinctUntilChanged()

    fun update(value: T) = store.accept(value)

}
