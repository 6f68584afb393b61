/*
 * A Dagger module that builds five API service interfaces by calling createService on the single
 * ApiClient qualified as "VcApi". Each result is scoped to ApplicationScope, so one instance of
 * each service is shared within that component.
 */
package unnamed

import dagger.Module
import dagger.Provides

import io.swagger.server.ApiClient
import io.swagger.server.rxapi.PublicApi
import io.swagger.server.rxapi.UserApi
import io.swagger.server.rxapi.UsercameraGroupsApi
import io.swagger.server.rxapi.UsercamerasApi
import io.swagger.server.rxapi.UseruserGroupApi

import javax.inject.Named

import ru.quadenex.core.di.scope.ApplicationScope

@Module
class ApiServiceModule2 {
    @Provides
    @ApplicationScope
    fun providePublicApi(@Named("VcApi") api: ApiClient): PublicApi = api.createService(PublicApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserApi(@Named("VcApi") api: ApiClient): UserApi = api.createService(UserApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserCamerasGroupsApi(@Named("VcApi") api: ApiClient): UsercameraGroupsApi = api.createService(UsercameraGroupsApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserCamerasApi(@Named("VcApi") api: ApiClient): UsercamerasApi = api.createService(UsercamerasApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserUserGroupApi(@Named("VcApi") api: ApiClient): UseruserGroupApi = api.createService(UseruserGroupApi::class.java)
}
