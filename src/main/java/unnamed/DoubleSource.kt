/*
 * Declares an Observable load of a Double, with an optional cache check.
 */
package unnamed

import io.reactivex.Observable

interface DoubleSource {
    fun loadDouble(checkCache: Boolean): Observable<Double>
}
