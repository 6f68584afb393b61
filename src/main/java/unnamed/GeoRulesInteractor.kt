/*
 * Supplies zone rule ids for the signed-in session. It syncs only when the profile email differs
 * from the email of the last sync. It then loads rules for eligible cameras, writes them into
 * helper and emits them as one flat list. lastSyncedEmail and the KEY_COMPLETE_SYNC preference
 * carry sync state between calls.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserProfileGetResponseType
import io.swagger.server.network.models.ZoneRuleIDType
import javax.inject.Inject

class GeoRulesInteractor @Inject constructor(
    private val helper: GeoHelper,
    private val profileRepository: UserProfileProvider,
    private val camerasRepository: CameraRepository3,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val preferencesDataProvider: PreferencesStorage,
) : ZoneRuleIdsProvider {

    private data class CameraRules(
        val cameraUid: String,
        val rules: List<ZoneRuleIDType>
    )

    /**
     * Cameras are fetched with checkCache = false and filtered, then their rules are loaded. The
     * Single is turned into a Maybe so it fits the chain in syncRules.
     */
    private fun fetchRules(force: Boolean): Maybe<List<CameraRules>> {
        return camerasRepository.getCameras(checkCache = false)
            .map { getSyncableCameras(force, it) }
            .flatMap { loadRulesForCameras(it) }
            .toMaybe()
    }

    private fun getSyncableCameras(
        force: Boolean,
        cameras: List<CameraType>
    ): List<CameraType> {
        // A camera is kept only when its uid is non-null, its kind is VIOLET, and either force is
        // set or sync is enabled for that uid. For example, with force false and sync disabled for
        // "x", camera "x" is dropped.
        return cameras.filter {
            it.uid?.let { id ->
                force || helper.isSyncEnabled(id)
            } == true && it.kind == CameraType.KindEnum.VIOLET
        }
    }

    private fun loadRulesForCameras(cameras: List<CameraType>): Single<List<CameraRules>> {
        // Blank ids are skipped. flatMapSingle merges the per-uid requests, so results arrive in
        // completion order rather than camera order. A single failed request fails the whole list.
        return Observable.fromIterable(cameras.map { it.uid.orDefaultCharSequence("") }.filterNot { it.isBlank() })
            .flatMapSingle(::fetchRulesForUid)
            .toList()
    }

    private fun fetchRulesForUid(uid: String): Single<CameraRules> {
        return cameraSettingsRepository.getZoneRuleIds(uid)
            .subscribeOn(Schedulers.io())
            .first(listOf())
            .map { createCameraRules(uid, it) }
    }

    private fun createCameraRules(deviceId: String, geoRules: List<ZoneRuleIDType>) =
        CameraRules(deviceId, geoRules)

    /**
     * A profile error becomes an empty profile with a null email. A null email clears
     * lastSyncedEmail, so the next non-null email counts as changed. For example, if the last
     * email was "a" and the profile has "a", the result is false; if the profile has "b", the
     * result is true.
     */
    private fun needsSync(): Single<Boolean> = profileRepository.getUserProfile(checkCache = true)
        .onErrorReturnItem(UserProfileGetResponseType())
        .map {
            if (it.email == null) lastSyncedEmail = null
            val emailIsChanged = lastSyncedEmail != it.email
            return@map (it.email != null && emailIsChanged)
        }
        .onErrorReturnItem(false)
        .firstOrError()

    private fun syncRules(
        force: Boolean
    ): Maybe<List<ZoneRuleIDType>> {
        return needsSync().doOnSuccess { needSync: Boolean ->
            if (!needSync) {
                preferencesDataProvider.putBoolean(KEY_COMPLETE_SYNC, false)
            }
        }.flatMapMaybe { needSync ->
            if (needSync) fetchRules(force)
            else Maybe.empty()
        }.flatMapSingleElement { cameraRules ->
            cameraRules.forEach { rule ->
                if (force) {
                    // Only a forced sync marks the sync complete, and only when at least one
                    // camera returned rules, because the flag is set inside the loop.
                    helper.setRules(rule.cameraUid, rule.rules)
                    preferencesDataProvider.putBoolean(KEY_COMPLETE_SYNC, true)
                } else {
                    helper.updateRules(rule.cameraUid, rule.rules)
                }
            }
            // The email is read from the cached profile after the rules are applied. Further calls
            // under the same email then emit nothing until the email changes.
            lastSyncedEmail = profileRepository.getCachedUserProfile()?.email
            Single.just(
                cameraRules.map { it.rules }.flatten()
            )
        }
    }

    override fun getZoneRuleIds(): Maybe<List<ZoneRuleIDType>> {
        // The rules are the session's: with none (Welcome, the log-in form) nothing is asked. A
        // request without a token answers 401, and that 401 could land after the log-in had
        // stored its token, so MainActivity's 401 rule ended the new session.
        if (AppPreferences2.getToken().isNullOrEmpty()) return Maybe.empty()
        // A sync is forced only when helper is not yet synced and no complete sync has been
        // recorded. After a forced sync, later syncs use updateRules instead.
        val forceSync = !helper.isSynced()
                && !preferencesDataProvider.getBoolean(KEY_COMPLETE_SYNC)
        return syncRules(forceSync)
    }

    companion object {
        private const val KEY_COMPLETE_SYNC = "GeoInteractorImpl.COMPLETE_SYNC"
        /**
         * Held in the companion, so every instance in the process shares it.
         */
        private var lastSyncedEmail: String? = null
    }
}
