package unnamed

import io.reactivex.Observable

interface CacheCleanupService {
    /**
     * The cleanup outcome is reported through the returned Observable.
     */
    fun runCleanup(): Observable<Unit>
}
