/*
 * Supplies an Observable of Unit values used as refresh signals.
 */
package unnamed

import io.reactivex.Observable

interface RefreshSignal {
    fun refresh(): Observable<Unit>
}
