package unnamed

import io.reactivex.Observable
import javax.inject.Inject
import ru.quadenex.videocomfort.network.server.user.EmailIsNotConfirmedException

/**
 * Loads what the app needs before its first screen (the Loading screen's refresh; the class was
 * missing): the user's profile, role permissions, tariff plans, the camera list (MainActivity
 * chooses between the Cameras tab and the empty state by it) and the server settings, each into
 * CameraCache. A profile whose email is not confirmed ends in EmailIsNotConfirmedException.
 */
class InitialDataInteractor @Inject constructor(
    private val userProfileProvider: UserProfileProvider,
    private val settingsRepository: SettingsRepository,
    private val cameraRepository: CameraRepository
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
            .map { Unit }
}
