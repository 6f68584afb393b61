/*
 * Supplies estore kinds from the cache or the repository. It fetches when checkCache is false or
 * when the cached kinds are null, and the fetched result, with a null list turned into an empty
 * one, replaces the cache.
 */
package unnamed

import io.swagger.server.network.repository.UserCamerasApiRepository
import io.reactivex.Observable
import javax.inject.Inject

class EstoreKindsProvider @Inject constructor(
        private val userCamerasRepository: UserCamerasApiRepository,
        private val cache: CameraCache
) : EstoreKindsSource {
    override fun getEstoreKinds(checkCache: Boolean): Observable<EstoreKinds> {
        val estoreKinds = cache.estoreKinds
        return if (!checkCache || estoreKinds.kinds == null) {
            userCamerasRepository.userCamerasEstoreEventKindsIndex()
                    .map {
                        val newEstoreKinds = EstoreKinds(it.kinds ?: emptyList())
                        // The cache is written only when a subscriber runs the request and it
                        // emits.
                        cache.estoreKinds = newEstoreKinds
                        newEstoreKinds
                    }
        } else Observable.just(estoreKinds)
    }
}
