/*
 * Dagger factory that supplies a HouseCityDao by asking the DatabaseModule for it, using a
 * DmhDatabase drawn from the injected provider on each get.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

@DaggerGenerated
public final class DatabaseModuleFactory implements Provider {
    private final DatabaseModule module;

    private final Provider<DmhDatabase> databaseProvider;

    public DatabaseModuleFactory(DatabaseModule module, Provider<DmhDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModuleFactory create(
            DatabaseModule module,
            Provider<DmhDatabase> databaseProvider) {
        return
                new DatabaseModuleFactory(module, databaseProvider);
    }

    /**
     * Asks the module for the DAO and passes the result through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static HouseCityDao proxyProvideDatabaseDao(DatabaseModule instance,
                                                       DmhDatabase database) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null DAO never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideDatabaseDao(database));
    }

    @Override
    public HouseCityDao get() {
        // The database provider is queried on every call; whether that yields the same database
        // depends on how that provider is scoped.
        return proxyProvideDatabaseDao(module, databaseProvider.get());
    }
}
