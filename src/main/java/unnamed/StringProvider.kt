package unnamed

import io.reactivex.Observable

/**
 * Supplies one String value, wrapped in an Observable.
 */
interface StringProvider {
    val value: Observable<String>
}
