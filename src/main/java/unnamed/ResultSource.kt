/*
 * Exposes AppUpdate as an Observable stream, as a Single, and as a nullable current value.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single

interface ResultSource {
    fun observeAll(): Observable<AppUpdate>

    fun flowAll(): Single<AppUpdate>

    val current: AppUpdate?
}
