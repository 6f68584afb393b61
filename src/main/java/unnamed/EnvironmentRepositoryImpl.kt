/*
 * Serves environment settings and saved login accounts. The current environment is a JSON copy
 * kept in preferences, falling back to the "prod" entry of a fixed list, while the database holds
 * stored environments and accounts. Saving credentials runs three chained Rx steps: delete the
 * matching account, insert it again with a timestamp, then delete the oldest accounts for that
 * environment. Each step starts from the previous one's completion, and all share one
 * CompositeDisposable that is cleared before each new step. Results and errors of these steps are
 * discarded.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.quadenex.videocomfort.data.room.AppDatabase
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

class EnvironmentRepositoryImpl @Inject constructor(
    private val preferencesDataProvider: PreferencesStorage,
    private val gson: Gson,
    private val db: AppDatabase,
    private val hardcodedEnvironments: EnvironmentSource
) : EnvironmentRepository {

    override fun getCurrentEnvironment(): Environment {
        val environment = loadStoredEnvironment()
        if (environment != null) {
            return environment
        }
        // Nothing stored, or only blank text, falls back to the fixed entry named "prod".
        return getEnvironmentByName("prod")
    }

    override fun getEnvironmentByName(name: String): Environment {
        // Searches the fixed source list, not the database; first throws NoSuchElementException
        // when no entry has this name.
        return getEnvironmentList().first { it.name == name }
    }

    override fun saveCredentials(login: String, password: String) {
        val savedAccountsDao = db.accountDao()
        val disposables = CompositeDisposable()
        // Read once before the chain starts; the id must be non-null or this throws.
        val envId = getCurrentEnvironment().id!!
        // Deleting before inserting leaves the pair stored once, with a new timestamp.
        disposables.add(savedAccountsDao.deleteByCredentials(login, password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnComplete { insertSavedAccount(disposables, login, password, envId, savedAccountsDao) }
            .subscribe({}, {}))
    }

    /**
     * Database stream, separate from the fixed list that getEnvironmentByName searches.
     */
    override fun getEnvironmentsFlow(): Observable<List<Environment>> =
        db.environmentDao().getAll().toObservable()

    override fun getEnvironmentList(): List<Environment> = hardcodedEnvironments.getEnvironments()

    override fun getCurrentEnvironmentName(): String {
        return getCurrentEnvironment().baseUrl
    }

    override fun getCurrentEnvironmentUrl(): String {
        return getCurrentEnvironment().name
    }

    override fun insertEnvironment(environment: Environment): Observable<Long> {
        return db.environmentDao().insert(environment).toObservable()
    }

    override fun updateEnvironment(environment: Environment) {
        // Uses the same key that loadStoredEnvironment reads, so the next getCurrentEnvironment
        // returns this value.
        preferencesDataProvider.putString(ENVIRONMENT_KEY, gson.toJson(environment))
    }

    override fun getSavedAccounts(environmentId: Int): Observable<List<SavedAccount>> {
        return db.accountDao().getByEnvironmentId(environmentId).toObservable()
    }

    override fun selectEnvironment(environment: Environment): Completable {
        return db.environmentDao().update(environment)
    }

    override fun removeEnvironment(environment: Environment): Completable {
        return db.environmentDao().delete(environment)
    }

    private fun insertSavedAccount(disposables: CompositeDisposable, login: String, password: String, envId: Int, dao: SavedAccountDao) {
        with(disposables) {
            // Disposes the finished delete subscription before tracking the insert; the container
            // stays usable after clear.
            clear()
            add(dao.insertAccount(SavedAccount(login = login, password = password, environmentId = envId, timestamp = System.currentTimeMillis()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    deleteSavedAccounts(disposables, dao, envId)
                }
                .subscribe({}, {}))
        }
    }

    private fun deleteSavedAccounts(disposables: CompositeDisposable, dao: SavedAccountDao, envId: Int) {
        with(disposables) {
            clear()
            // Which rows count as oldest is decided by the DAO query.
            add(dao.deleteOldestAccounts(environmentId = envId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    disposeAll(disposables)
                }
                .subscribe({}, {}))
        }
    }

    private fun disposeAll(disposables: CompositeDisposable) {
        with(disposables) {
            // Disposes the last subscription from inside its own completion callback, ending the
            // chain.
            clear()
        }
    }

    override fun getCurrentLogin(): String {
        return getCurrentEnvironment().dmhUrl
    }

    private fun loadStoredEnvironment(): Environment? {
        val environmentString = preferencesDataProvider.getString("environment_pref", "")
        // Null, empty or whitespace-only text yields null, so the caller falls back to "prod".
        return if (environmentString != null && environmentString.isNotBlank()) {
            gson.fromJson(environmentString, Environment::class.java)
        } else {
            null
        }
    }

    companion object {

        const val ENVIRONMENT_KEY = "environment_pref"

    }
}
