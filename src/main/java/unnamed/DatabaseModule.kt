/*
 * Dagger module that builds one application-scoped Room database named "dmh_db" and provides DAOs
 * taken from it, plus HouseIdPreferences.
 */
package unnamed

import android.content.Context
import androidx.annotation.NonNull
import androidx.room.Room
import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase

@Module
class DatabaseModule {
    @Provides
    @ApplicationScope
    fun provideDatabase(context: Context): DmhDatabase =
        Room.databaseBuilder(
            context,
            DmhDatabase::class.java,
            "dmh_db"
        ).fallbackToDestructiveMigration()
            .build()

    @Provides
    @ApplicationScope
    fun provideContextHelper(context: Context) = HouseIdPreferences(context)

    /**
     * Returns the DAO from getDeviceDao typed as HouseCityDao.
     */
    @Provides
    @ApplicationScope
    fun provideDatabaseDao(@NonNull database: DmhDatabase): HouseCityDao =
        database.getDeviceDao()

    @Provides
    @ApplicationScope
    fun provideCacheTimeDao(@NonNull database: DmhDatabase): CacheTimeDao =
        database.getFlatDao()
}
