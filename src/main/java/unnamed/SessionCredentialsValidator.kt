package unnamed

import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The check behind the `action/login` deep link (MainViewModel.isCredentialsValid): the link's
 * credentials count as valid when they are those of the session already stored, that is a token is
 * stored and they match the account saved last for the chosen environment. Then the app goes on
 * with that session; other credentials open the log-in screen, which logs in with them.
 */
class SessionCredentialsValidator @Inject constructor(
    private val environmentRepository: EnvironmentRepository
) : CredentialsValidator {

    override fun validate(credentials: Credentials): Boolean {
        if (AppPreferences2.getToken().isNullOrEmpty()) return false
        val environmentId = environmentRepository.getCurrentEnvironment().id ?: return false
        // Room must not run on the main thread: the query runs on io, this call waits for it.
        val latest = environmentRepository.getSavedAccounts(environmentId)
            .subscribeOn(Schedulers.io())
            .blockingFirst(emptyList())
            .firstOrNull()
        return latest != null && latest.login == credentials.login && latest.password == credentials.password
    }
}
