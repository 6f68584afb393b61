/*
 * Serves the user's profile, tariff plans and role permissions from a CameraCache, falling back to
 * UserApiRepository and saving each network result to the cache. Each getter takes a flag saying
 * whether a cached value may be used. Before a profile read, the cache is cleared when no profile
 * is stored or its email is unconfirmed.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single

import io.swagger.server.model.UserTariffPlan
import io.swagger.server.model.UserTariffPlansIndexResponse
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.UserProfileGetResponseType
import io.swagger.server.network.repository.UserApiRepository

import javax.inject.Inject

class UserDataRepository @Inject constructor(
    private val userApiRepository: UserApiRepository,
    private val cache: CameraCache
) : UserProfileProvider {

    private fun invalidateProfileIfUnconfirmed() {
        val profile = cache.getProfile()
        if (profile == null || !profile.emailConfirmed) {
            cache.clear()
        }
    }

    override fun getUserProfile(checkCache: Boolean): Observable<UserProfileGetResponseType> {
        invalidateProfileIfUnconfirmed()

        // Read again after invalidation, since the cache may just have been cleared.
        val profile = cache.getProfile()
        return if (checkCache && profile != null) {
            Observable.just(profile)
        } else {
            userApiRepository.userProfileGet().doOnNext(::saveProfile)
        }
    }

    override fun getCachedUserProfile(): UserProfileGetResponseType? {
        return cache.getProfile()
    }

    /**
     * Network errors yield an empty list, which is not cached because doOnSuccess sits before the
     * fallback.
     */
    override fun getUserTariffPlans(tryFromCache: Boolean): Single<List<UserTariffPlan>> {
        val plans = cache.getTariffPlans()
        return when {
            // An empty cached list counts as a miss: the when yields null and the elvis falls
            // through to the network.
            tryFromCache && plans.isNotEmpty() -> Single.just(plans)
            else -> null
        } ?: userApiRepository.getUserTariffs()
            .map { it.extractTariffPlans() }
            .doOnSuccess(::saveTariffPlans)
            .onErrorReturnItem(listOf())
    }

    override fun getUserRolesPermissions(checkCache: Boolean): Observable<UserRolesPermissionsGetResponseType> {
        val plans = cache.getRolesPermissions()

        return if (checkCache && plans != null) {
            Observable.just(plans)
        } else {
            userApiRepository.userRolesPermissionsGet().doOnNext(::saveRolesPermissions)
        }
    }

    private fun saveProfile(response: UserProfileGetResponseType) {
        cache.setProfile(response)
    }

    private fun saveRolesPermissions(response: UserRolesPermissionsGetResponseType) {
        cache.setRolesPermissions(response)
    }

    /**
     * A null tariffPlans field becomes an empty list.
     */
    private fun UserTariffPlansIndexResponse.extractTariffPlans(): List<UserTariffPlan> =
        tariffPlans ?: listOf()

    private fun saveTariffPlans(tariffPlans: List<UserTariffPlan>) {
        cache.setTariffPlans(tariffPlans)
    }
}
