package unnamed

import io.reactivex.Observable

/**
 * The server's event kinds (implemented by EstoreKindsProvider): cached in CameraCache unless
 * [checkCache] is false or nothing is cached yet.
 */
interface EstoreKindsSource {
    fun getEstoreKinds(checkCache: Boolean): Observable<EstoreKinds>
}
