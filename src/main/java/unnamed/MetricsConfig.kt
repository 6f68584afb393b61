/*
 * Declares environment management: lookups by current or by name, list and stream access, insert,
 * remove, select and update. It also declares saved-account and credential access. Observable and
 * Completable methods work asynchronously, while the others return values directly.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

interface MetricsConfig {

    fun getCurrentEnvironment(): Environment
    fun getCurrentEnvironmentName(): String

    fun getEnvironmentByName(name: String): Environment

    fun getEnvironmentList(): List<Environment>

    fun getEnvironmentsFlow(): Observable<List<Environment>>

    fun getSavedAccounts(environmentId: Int): Observable<List<SavedAccount>>

    fun insertEnvironment(environment: Environment): Observable<Long>

    fun removeEnvironment(environment: Environment): Completable

    fun selectEnvironment(environment: Environment): Completable

    /**
     * This returns Unit, so unlike the Completable methods it gives callers no completion signal.
     */
    fun saveCredentials(login: String, password: String)

    fun getCurrentLogin(): String

    fun updateEnvironment(environment: Environment)

    fun getCurrentEnvironmentUrl(): String
}
