/*
 * Room generates the code behind these declarations; every call returns an Rx type, so the
 * database work runs only once a caller subscribes.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import ru.quadenex.videocomfort.data.room.entities.Environment

/**
 * The user's own environments (table `dev_environments`). EnvironmentRepositoryImpl turns each
 * Single into an Observable.
 */
@Dao
interface EnvironmentDao {

    @Query("SELECT * FROM dev_environments")
    fun getAll(): Single<List<Environment>>

    /**
     * The Single emits the inserted row's id.
     */
    @Insert
    fun insert(environment: Environment): Single<Long>

    @Update
    fun update(environment: Environment): Completable

    @Delete
    fun delete(environment: Environment): Completable
}
