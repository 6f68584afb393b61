/*
 * Dagger-generated provider that creates a new TenantRegistrationViewModel from six dependencies.
 * get takes one value from each stored provider and passes them to newInstance, which calls the
 * view model's constructor; create is a static way to build this factory. The field names do not
 * match what they carry: userRepositoryProvider supplies a FlatDataSource, tenantServiceProvider a
 * TenantsRepository, validatorProvider a ResourceProvider2, sessionProvider a HouseApi and
 * errorHandlerProvider a HouseIdPreferences.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationViewModel;

@DaggerGenerated
public final class TenantRegistrationViewModel_Factory implements Provider {
    private final Provider<FlatDataSource> userRepositoryProvider;

    private final Provider<TenantsRepository> tenantServiceProvider;

    private final Provider<ResourceProvider2> validatorProvider;

    private final Provider<HouseApi> sessionProvider;

    private final Provider<HouseIdPreferences> errorHandlerProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Arguments follow the constructor order FlatDataSource, TenantsRepository, ResourceProvider2,
     * HouseApi, HouseIdPreferences, Gson; the position of each argument, not its name, decides
     * which constructor argument it fills.
     */
    public TenantRegistrationViewModel_Factory(Provider<FlatDataSource> userRepositoryProvider,
                                               Provider<TenantsRepository> tenantServiceProvider,
                                               Provider<ResourceProvider2> validatorProvider, Provider<HouseApi> sessionProvider,
                                               Provider<HouseIdPreferences> errorHandlerProvider,
                                               Provider<Gson> gsonProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.tenantServiceProvider = tenantServiceProvider;
        this.validatorProvider = validatorProvider;
        this.sessionProvider = sessionProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TenantRegistrationViewModel get() {
        // Each call invokes every provider's get once, in argument order, and builds a new view
        // model; no instance is kept.
        return
                newInstance(userRepositoryProvider.get(), tenantServiceProvider.get(), validatorProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), gsonProvider.get());
    }

    /**
     * Same result as calling the constructor, for callers that build factories through static
     * methods.
     */
    public static TenantRegistrationViewModel_Factory create(
            Provider<FlatDataSource> userRepositoryProvider,
            Provider<TenantsRepository> tenantServiceProvider,
            Provider<ResourceProvider2> validatorProvider, Provider<HouseApi> sessionProvider,
            Provider<HouseIdPreferences> errorHandlerProvider, Provider<Gson> gsonProvider) {
        return new TenantRegistrationViewModel_Factory(userRepositoryProvider, tenantServiceProvider, validatorProvider, sessionProvider, errorHandlerProvider, gsonProvider);
    }

    /**
     * The parameter names repeat the mismatched field names, so go by the types: they reach the
     * constructor in the same positions.
     */
    public static TenantRegistrationViewModel newInstance(FlatDataSource userRepository,
                                                          TenantsRepository tenantService,
                                                          ResourceProvider2 validator, HouseApi session,
                                                          HouseIdPreferences errorHandler, Gson gson) {
        return new TenantRegistrationViewModel(userRepository, tenantService, validator, session, errorHandler, gson);
    }
}
