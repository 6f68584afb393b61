/*
 * Serves camera fragment data by passing each call to UserCamerasApiRepository and reshaping the
 * results where needed. Methods that take a FragmentCache move delivery to the Android main thread
 * first, then write the returned fragments into the cache before any downstream subscriber sees
 * them. A null cache skips the write. The fetch-only and delete methods return the API observable
 * unchanged.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.model.UserCamerasListStoredIntervalsParams
import io.swagger.server.model.UserCamerasListStoredIntervalsParamsTimeframe
import io.swagger.server.model.UserCamerasListStoredIntervalsResponse
import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.models.toResponseCamerasFragmentsGetType
import io.swagger.server.network.repository.UserCamerasApiRepository

import javax.inject.Inject

import org.joda.time.DateTimeZone

import ru.quadenex.videocomfort.network.cache.FragmentCache

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CameraFragmentsSource
import io.reactivex.Maybe
import io.reactivex.Observable
import unnamed.flatMapMaybeNotEmpty

class FragmentsRepositoryImpl @Inject constructor(
        private val userCamerasApiRepository: UserCamerasApiRepository
) : CameraFragmentsSource {

    /**
     * The filter runs before the map, so extractLastFragment only receives responses whose
     * lastFragment is non-null.
     */
    override fun getFragmentTypes(cameraUid: String, timeZone: DateTimeZone): Maybe<CameraFragmentType> {
        // Completes empty when the response carries no last fragment
        return userCamerasApiRepository.userCamerasEstoreFragmentsLastGet(cameraUid)
                .flatMapMaybeNotEmpty { it.lastFragment != null }
                .map { it.extractLastFragment() }
    }

    /**
     * since and till are truncated by toLong, so since 1.9 and till 5.7 request the timeframe
     * first 1, last 5. The stored-interval response is converted to the same fragments type that
     * the other getters return.
     */
    override fun getCachedFragments(fragmentCache: FragmentCache?, cameraUid: String, since: Double, till: Double)
            : Observable<ResponseCamerasFragmentsGetType> =
            userCamerasApiRepository.userCamerasListStoredIntervals(cameraUid, UserCamerasListStoredIntervalsParams()
                    .timeframe(UserCamerasListStoredIntervalsParamsTimeframe().first(since.toLong()).last(till.toLong())))
                    .map { it.toFragmentsResponse() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { it.cacheStoredIntervals(fragmentCache) }

    /**
     * Shares its endpoint with refreshFragments but writes nothing to any cache.
     */
    override fun getRemoteFragments(cameraUid: String, since: Double, till: Double)
            : Observable<ResponseCamerasFragmentsGetType> =
            userCamerasApiRepository.userCamerasEstoreFragmentsGet(cameraUid, since, till)

    /**
     * remoteStorage may be null and is passed to the API call unchanged.
     */
    override fun getRemoteFragmentsWithStorage(
            fragmentCache: FragmentCache?,
            cameraUid: String,
            since: Double,
            till: Double,
            remoteStorage: Boolean?
    ): Observable<ResponseCamerasFragmentsGetType> =
            userCamerasApiRepository.userCamerasDvrFragmentsGet(cameraUid, since, till, remoteStorage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { it.cacheFragments(fragmentCache) }

    /**
     * Same request as getRemoteFragments, plus a cache update on the main thread for each emitted
     * response.
     */
    override fun refreshFragments(fragmentCache: FragmentCache?, cameraUid: String, since: Double, till: Double)
            : Observable<ResponseCamerasFragmentsGetType> =
            userCamerasApiRepository.userCamerasEstoreFragmentsGet(cameraUid, since, till)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { it.cacheEstoreFragments(fragmentCache) }

    /**
     * Either bound may be null and is forwarded as is to the delete call.
     */
    override fun removeFragments(cameraUid: String, since: Double?, till: Double?)
            : Observable<ResponseOkType> =
            userCamerasApiRepository.deleteEstoreFragments(cameraUid, since, till)

    /**
     * All three helpers call updateFragments with the response's fragments, and the safe call
     * makes each a no-op when the cache is null.
     */
    private fun ResponseCamerasFragmentsGetType.cacheEstoreFragments(cache: FragmentCache?) { cache?.updateFragments(fragments) }
    private fun ResponseCamerasFragmentsGetType.cacheFragments(cache: FragmentCache?) { cache?.updateFragments(fragments) }
    private fun ResponseCamerasFragmentsGetType.cacheStoredIntervals(cache: FragmentCache?) { cache?.updateFragments(fragments) }

    private fun UserCamerasListStoredIntervalsResponse.toFragmentsResponse() = toResponseCamerasFragmentsGetType()

    /**
     * Throws NullPointerException if lastFragment is null, so it relies on the non-empty filter
     * that getFragmentTypes applies first.
     */
    private fun UserCamerasFragmentsLastGetResponseType.extractLastFragment() = lastFragment!!
}
