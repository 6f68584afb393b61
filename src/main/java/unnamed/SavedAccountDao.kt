/*
 * Room queries for saved accounts per environment, returned as RxJava Single and Completable.
 */
package unnamed

import androidx.room.Dao
import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Insert
import androidx.room.Query
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

@Dao
interface SavedAccountDao {

    @Query("SELECT * FROM saved_accounts WHERE environment_id = :environmentId ORDER BY timestamp DESC")
    fun getByEnvironmentId(environmentId: Int): Single<List<SavedAccount>>

    @Insert
    fun insertAccount(savedAccount: SavedAccount): Single<Long>

    @Query("DELETE FROM saved_accounts WHERE login = :login AND password = :password")
    fun deleteByCredentials(login: String, password: String): Completable

    /**
     * Deletes rows older than the sixth newest, keeping at least six (more if timestamps tie).
     * With five or fewer rows the subquery is null and nothing is deleted.
     */
    @Query("""
    DELETE FROM saved_accounts 
    WHERE environment_id = :environmentId AND timestamp < (
        SELECT timestamp FROM saved_accounts 
        WHERE environment_id = :environmentId 
        ORDER BY timestamp DESC 
        LIMIT 1 OFFSET 5
    )
""")
    fun deleteOldestAccounts(environmentId: Int): Completable

}
