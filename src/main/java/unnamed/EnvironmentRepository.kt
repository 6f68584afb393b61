package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

/**
 * The environments the app can talk to (built-in list plus the user's own in Room
 * `dev_environments`), the chosen one (pref `environment_pref`) and the accounts saved per
 * environment. EnvironmentRepositoryImpl implements it.
 */
interface EnvironmentRepository {
    fun getCurrentEnvironment(): Environment
    fun getEnvironmentByName(name: String): Environment
    fun saveCredentials(login: String, password: String)
    fun getEnvironmentsFlow(): Observable<List<Environment>>
    fun getEnvironmentList(): List<Environment>

    /** The chosen environment's base URL (callers build web links on it). */
    fun getCurrentEnvironmentName(): String

    /** The chosen environment's name ("prod", "demo", ...). */
    fun getCurrentEnvironmentUrl(): String
    fun insertEnvironment(environment: Environment): Observable<Long>
    fun updateEnvironment(environment: Environment)
    fun getSavedAccounts(environmentId: Int): Observable<List<SavedAccount>>
    fun selectEnvironment(environment: Environment): Completable
    fun removeEnvironment(environment: Environment): Completable

    /** The chosen environment's intercom (DMH) URL. */
    fun getCurrentLogin(): String
}
