package unnamed

import io.reactivex.Observable
import javax.inject.Inject
import ru.quadenex.videocomfort.network.server.user.EmailIsNotConfirmedException

/**
 * Loads what the app needs before its first screen (the Loading screen's refresh): the user's
 * profile, role permissions, tariff plans, the camera list (MainActivity chooses between the
 * Cameras tab and the empty state by it), the server settings and the app update (MainActivity
 * then offers it), each into CameraCache. A profile whose email is not confirmed ends in
 * EmailIsNotConfirmedException.
 */
class InitialDataInteractor @Inject constructor(
    private val userProfileProvider: UserProfileProvider,
    private val settingsRepository: SettingsRepository,
    private val cameraRepository: CameraRepository,
    private val appUpdates: ResultSource
) : RefreshSignal {

    override fun refresh(): Observable<Unit> =
        userProfileProvider.getUserProfile(false)
            .take(1)
            .flatMap { profile ->
                if (profile.emailConfirmed) Observable.just(profile)
                else Observable.error(EmailIsNotConfirmedException())
            }
            .flatMap { userProfileProvider.getUserRolesPermissions(false).take(1) }
            .flatMap { userProfileProvider.getUserTariffPlans(false).toObservable() }
            .flatMap { cameraRepository.observeCameraList().toObservable() }
            .flatMap { settingsRepository.getSettings(false).take(1) }
            .flatMap { appUpdates.flowAll().toObservable() }
            .map { Unit }
}
