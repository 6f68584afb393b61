/*
 * Dagger module that turns the VcApi ApiClient into four service interfaces, each created once by
 * createService. Every provider asks for the client by the name VcApi. Each one therefore depends
 * on the named binding that ApiModule provides, and cannot be built without it.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.server.ApiClient
import io.swagger.server.api.UserApi
import io.swagger.server.api.UsercameraGroupsApi
import io.swagger.server.api.UsercamerasApi
import io.swagger.server.api.UseruserGroupApi
import javax.inject.Named
import ru.quadenex.core.di.scope.ApplicationScope

@Module
class ApiServiceModule {

    @ApplicationScope
    @Provides
    fun provideUserApi(@Named("VcApi") api: ApiClient): UserApi {
        return api.createService(UserApi::class.java)
    }

    @ApplicationScope
    @Provides
    fun provideUsercameraGroupsApi(@Named("VcApi") api: ApiClient): UsercameraGroupsApi {
        return api.createService(UsercameraGroupsApi::class.java)
    }

    @ApplicationScope
    @Provides
    fun provideUsercamerasApi(@Named("VcApi") api: ApiClient): UsercamerasApi {
        return api.createService(UsercamerasApi::class.java)
    }

    @ApplicationScope
    @Provides
    fun provideUseruserGroupApi(@Named("VcApi") api: ApiClient): UseruserGroupApi {
        return api.createService(UseruserGroupApi::class.java)
    }
}
