/*
 * Supplies KeyDao instances for injection: get resolves the database from its Provider and passes
 * it, with the stored KeysModule, to the static provideDao.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

@DaggerGenerated
public final class DaoProviderFactory implements Provider<KeyDao> {
    private final KeysModule module;

    private final Provider<DmhDatabase> databaseProvider;

    public DaoProviderFactory(KeysModule module, Provider<DmhDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DaoProviderFactory create(KeysModule module, Provider<DmhDatabase> databaseProvider) {
        return new DaoProviderFactory(module, databaseProvider);
    }

    public static KeyDao provideDao(KeysModule instance, DmhDatabase database) {
        // Throws if the module returns null, so callers never receive a null dao.
        return Preconditions.checkNotNullFromProvides(instance.provideKeyDao(database));
    }

    @Override
    public KeyDao get() {
        // The database provider is queried on every get and nothing is cached here.
        return provideDao(module, databaseProvider.get());
    }
}
